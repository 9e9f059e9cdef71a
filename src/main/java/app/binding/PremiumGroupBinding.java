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

    @NonNull
    public static PremiumGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_premium_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
