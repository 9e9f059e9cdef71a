package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base with zero observed fields. The root field is a separate ConstraintLayout argument next to
 * _root, and premiumInclude is a bound PremiumCenterButtonBinding.
 */
public abstract class PremiumGroupBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final PremiumCenterButtonBinding premiumInclude;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    static {
        DEFAULT_VALUE = 0;
    }

    public PremiumGroupBinding(Object _bindingComponent, View _root
        , ConstraintLayout root
        , PremiumCenterButtonBinding premiumInclude
        , View topDivider
        , View bottomDivider
    ) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.premiumInclude = premiumInclude;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
