/*
 * Abstract data-binding base for a list layout, holding an anchor View and a RecyclerView.
 * ListScreenBinding fills these from its mapped slots 1 and 2.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
    
    @NonNull
    public final View anchorView;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    public ListBaseBinding(
        Object _bindingComponent,
        View _root,
        View anchorView,
        RecyclerView recyclerView
    ) {
        // Zero observed fields, so no change listeners are registered for this binding.
        super(_bindingComponent, _root, 0);
        this.anchorView = anchorView;
        this.recyclerView = recyclerView;
    }
}
