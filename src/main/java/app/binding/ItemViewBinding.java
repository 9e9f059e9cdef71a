package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with an icon, a divider and a nested PremiumButtonBinding for an included layout.
 * It tracks no observable fields.
 */
public abstract class ItemViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final PremiumButtonBinding thumbnailItem;
    @NonNull
    public final View divider;

    public ItemViewBinding(Object _bindingComponent, View _root, AppCompatImageView icon, PremiumButtonBinding thumbnailItem, View divider) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.thumbnailItem = thumbnailItem;
        this.divider = divider;
    }

}
