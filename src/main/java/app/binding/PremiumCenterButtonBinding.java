package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.snapmate.tiktokdownloadernowatermark.R;

/**
 * View binding for the centered premium button. Besides the children PremiumButtonBinding checks,
 * it also requires right_arrow_iv and space.
 */
public final class PremiumCenterButtonBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView premiumIcon;
    @NonNull
    public final AppCompatImageView rightArrowIcon;
    @NonNull
    public final View rootButton;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View spaceView;

    public PremiumCenterButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView premiumIcon,
            @NonNull AppCompatImageView rightArrowIcon,
            @NonNull View rootButton,
            @NonNull View spaceView) {
        this.rootView = rootView;
        this.premiumIcon = premiumIcon;
        this.rightArrowIcon = rightArrowIcon;
        this.rootButton = rootButton;
        this.spaceView = spaceView;
    }

    @NonNull
    public static PremiumCenterButtonBinding bind(@NonNull View view) {
        // Every required child must be present; the id of the first missing one is reported
        int id = R.id.premium_bottom_txt;
        AppCompatImageView premiumIcon;
        AppCompatImageView rightArrowIcon;
        View rootButton, spaceView;

        // premium_bottom_txt and premium_top_txt must be present but are not kept as fields.
        if (ViewBindings.findChildViewById(view, R.id.premium_bottom_txt) != null) {
            id = R.id.premium_iv;
            premiumIcon = ViewBindings.findChildViewById(view, R.id.premium_iv);

            if (premiumIcon != null) {
                id = R.id.premium_top_txt;
                if (ViewBindings.findChildViewById(view, R.id.premium_top_txt) != null) {
                    id = R.id.right_arrow_iv;
                    rightArrowIcon = ViewBindings.findChildViewById(view, R.id.right_arrow_iv);

                    if (rightArrowIcon != null) {
                        id = R.id.root_btn;
                        rootButton = ViewBindings.findChildViewById(view, R.id.root_btn);

                        if (rootButton != null) {
                            id = R.id.space;
                            spaceView = ViewBindings.findChildViewById(view, R.id.space);

                            if (spaceView != null) {
                                // The root must be a ConstraintLayout; any other type throws
                                // ClassCastException here.
                                return new PremiumCenterButtonBinding((ConstraintLayout) view,
                                        premiumIcon,
                                        rightArrowIcon,
                                        rootButton,
                                        spaceView);
                            }
                        }
                    }
                }
            }
        }

        // Any null lookup ends here, and id holds the id that was searched last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @NonNull
    public static PremiumCenterButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root gets no layout params from a
        // container; the caller adds the root view itself.
        return bind(inflater.inflate(R.layout.premium_center_button_layout, null, false));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
