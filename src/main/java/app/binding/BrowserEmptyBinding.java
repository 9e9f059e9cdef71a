/*
 * Abstract binding for the empty-state layout that holds a single CardView handle; it tracks no
 * observed fields and has no inflate helper of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BrowserEmptyBinding extends ViewDataBinding {
    @NonNull
    public final CardView emptyCardView;

    public BrowserEmptyBinding(Object _bindingComponent, View _root
        , CardView emptyCardView
    ) {
        super(_bindingComponent, _root, 0);
        this.emptyCardView = emptyCardView;
    }
}
