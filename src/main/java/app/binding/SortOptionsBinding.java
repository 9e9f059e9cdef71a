/*
 * Abstract binding for the sort_dialog layout that exposes three radio buttons for sorting by
 * duration, time and title. The subclass fills them once. inflate creates the view tree with no
 * parent, so the caller must attach the root.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class SortOptionsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final RadioButton sortDurationBtn;
    @NonNull
    public final RadioButton sortTimeBtn;
    @NonNull
    public final RadioButton sortTitleBtn;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Takes the buttons in the order duration, time, title, and the subclass passes slots 5, 3 and
     * 4. All three are RadioButton, so a swap would compile unnoticed.
     */
    public SortOptionsBinding(Object _bindingComponent, View _root
        , RadioButton sortDurationBtn
        , RadioButton sortTimeBtn
        , RadioButton sortTitleBtn
    ) {
        super(_bindingComponent, _root, 0);
        this.sortDurationBtn = sortDurationBtn;
        this.sortTimeBtn = sortTimeBtn;
        this.sortTitleBtn = sortTitleBtn;
    }

    @NonNull
    public static SortOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.sort_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
