/*
 * Abstract data-binding base for the search screen. It holds back and clear icons, an empty-state
 * ConstraintLayout, the edit text, a line view, a ProgressBar and the result RecyclerView, each in
 * a final field set once by the constructor. Two of the fields are aliases for the same objects as
 * two others, so either name reaches the same view. The static inflate builds a binding from the
 * fragment_search layout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class SearchBaseBinding extends ViewDataBinding {
    
    public static final int NO_ID = 0;
    
    @NonNull
    public final AppCompatImageView backIcon;
    
    @NonNull
    public final AppCompatImageView clearIcon;
    /**
     * The same view as clearIcon, under the name the search text watcher uses.
     */
    @NonNull
    public final AppCompatImageView clearText;
    
    @NonNull
    public final ConstraintLayout ctEmpty;
    
    @NonNull
    public final AppCompatEditText edtTxt;
    
    @NonNull
    public final View lineView;
    
    @NonNull
    public final ProgressBar progress;
    
    @NonNull
    public final RecyclerView listView;
    /**
     * The same view as listView, under the name the search callbacks uses.
     */
    @NonNull
    public final RecyclerView rvResult;
    
    public SearchBaseBinding(
        Object _bindingComponent,
        View _root,
        AppCompatImageView backIcon,
        AppCompatImageView clearIcon,
        ConstraintLayout ctEmpty,
        AppCompatEditText edtTxt,
        View lineView,
        ProgressBar progress,
        RecyclerView listView
    ) {
        // Zero observed fields, so no listeners are set up for field changes.
        super(_bindingComponent, _root, 0);
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        // This is the same object, not a copy: a listener or visibility change made through
        // clearText also applies to clearIcon.
        this.clearText = clearIcon;
        this.ctEmpty = ctEmpty;
        this.edtTxt = edtTxt;
        this.lineView = lineView;
        this.progress = progress;
        this.listView = listView;
        // Also an alias: an adapter set through rvResult is set on listView.
        this.rvResult = listView;
    }

    @NonNull
    public static SearchBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal uses the default DataBindingComponent and returns the binding the
        // library maps to fragment_search, typed here as SearchBaseBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
