/*
 * Abstract data binding that declares fifteen views for a list-style layout and has no bound
 * variables. The constructor only stores the views it is given and registers no observable fields.
 * inflate is the entry point: it inflates R.layout.fragment_billing through the data binding
 * runtime, which picks the concrete binding class for that layout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class RecyclerItemBinding extends ViewDataBinding {

    /**
     * As in the audio item binding, NONE is assigned in a static block, so it is not a
     * compile-time constant.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView date;
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final AppCompatTextView duration;
    @NonNull
    public final AppCompatTextView size;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView actionOne;
    @NonNull
    public final AppCompatTextView actionTwo;
    @NonNull
    public final AppCompatTextView actionThree;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final AppCompatTextView counter;

    public RecyclerItemBinding(Object _bindingComponent, View _root, AppCompatTextView title, AppCompatImageView icon, AppCompatTextView subtitle, AppCompatTextView date, AppCompatImageView thumbnail, AppCompatTextView duration, AppCompatTextView size, ConstraintLayout container, View divider, AppCompatTextView actionOne, AppCompatTextView actionTwo, AppCompatTextView actionThree, ProgressBar progressBar, RecyclerView recycler, AppCompatTextView counter) {
        // The 0 means no observable local fields, so no change listeners are ever created for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.date = date;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.size = size;
        this.container = container;
        this.divider = divider;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.counter = counter;
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is the binding registered for fragment_billing. If root is null, attachToRoot
        // has no effect and no layout parameters come from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_billing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
