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

/**
 * Views of the search screen. Subclasses resolve them by binding index and pass them in by
 * position.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {
    
    public static final int NO_ID = 0;
    
    @NonNull
    public final AppCompatImageView backIcon;
    
    @NonNull
    public final AppCompatImageView clearIcon;
    
    @NonNull
    public final ConstraintLayout emptyLayout;
    
    @NonNull
    public final AppCompatEditText searchInput;
    
    @NonNull
    public final View lineView;
    
    @NonNull
    public final ProgressBar progressBar;
    
    @NonNull
    public final RecyclerView listView;
    
    /**
     * backIcon and clearIcon are both AppCompatImageView. Swapping their arguments compiles but
     * binds each field to the other's view.
     */
    public SearchBaseBinding(
        Object _bindingComponent,
        View _root,
        AppCompatImageView backIcon,
        AppCompatImageView clearIcon,
        ConstraintLayout emptyLayout,
        AppCompatEditText searchInput,
        View lineView,
        ProgressBar progressBar,
        RecyclerView listView
    ) {
        // Zero observable local fields, so no data object drives a rebind.
        super(_bindingComponent, _root, 0);
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.emptyLayout = emptyLayout;
        this.searchInput = searchInput;
        this.lineView = lineView;
        this.progressBar = progressBar;
        this.listView = listView;
    }

    @NonNull
    public static SearchBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
