/*
 * Abstract data binding for the home_premium_item layout. It holds a content ConstraintLayout, top
 * and bottom gradient views, and an included premium button binding. Fields are fixed at
 * construction, and inflate creates the layout under an optional parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

/**
 * Base with zero observed fields. The contentLayout field is a separate ConstraintLayout argument next to
 * _root, and premiumLayout is a bound PremiumCenterButtonBinding.
 */
public abstract class PremiumGroupBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final PremiumCenterButtonBinding premiumLayout;
    @NonNull
    public final View viewBottomGradient;
    @NonNull
    public final View viewTopGradient;

    static {
        DEFAULT_VALUE = 0;
    }

    public PremiumGroupBinding(Object _bindingComponent, View _root
        , ConstraintLayout contentLayout
        , PremiumCenterButtonBinding premiumLayout
        , View viewBottomGradient
        , View viewTopGradient
    ) {
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.premiumLayout = premiumLayout;
        this.viewBottomGradient = viewBottomGradient;
        this.viewTopGradient = viewTopGradient;
    }

    /**
     * The parameter named contentLayout is only the ViewGroup used for layout params and optional
     * attachment; it is not the contentLayout field.
     */
    @NonNull
    public static PremiumGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup contentLayout, boolean attachToRoot) {
        // When attachToRoot is true, the new view is added to that parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_premium_item, contentLayout, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
