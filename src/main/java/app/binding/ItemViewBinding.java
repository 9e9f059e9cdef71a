package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with a close button, a watch-ads button and a nested PremiumButtonBinding for an included layout.
 * It tracks no observable fields.
 */
public abstract class ItemViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeBtn;
    @NonNull
    public final PremiumButtonBinding premiumGroup;
    @NonNull
    public final View watchAdsBtn;

    public ItemViewBinding(Object _bindingComponent, View _root, AppCompatImageView closeBtn, PremiumButtonBinding premiumGroup, View watchAdsBtn) {
        super(_bindingComponent, _root, 0);
        this.closeBtn = closeBtn;
        this.premiumGroup = premiumGroup;
        this.watchAdsBtn = watchAdsBtn;
    }

}
