/*
 * Base data binding with no view fields and no observable fields, only the root.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootViewBinding extends ViewDataBinding {

    public RootViewBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
