package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.snapmate.tiktokdownloadernowatermark.R;

/**
 * View binding for the premium button layout. The root must be a ConstraintLayout, or bind throws
 * ClassCastException.
 */
public final class PremiumButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView premiumIcon;
    @NonNull
    public final View rootButton;

    public PremiumButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView premiumIcon,
            @NonNull View rootButton) {
        this.rootView = rootView;
        this.premiumIcon = premiumIcon;
        this.rootButton = rootButton;
    }

    @NonNull
    public static PremiumButtonBinding bind(@NonNull View view) {
        AppCompatImageView premiumIcon;
        View rootButton;

        // Every required child must be present; the id of the first missing one is reported
        int id = R.id.premium_bottom_txt;
        // Both text views must exist, but only their presence is checked; they are not kept as
        // fields.
        if (ViewBindings.findChildViewById(view, R.id.premium_bottom_txt) != null) {
            id = R.id.premium_iv;
            premiumIcon = ViewBindings.findChildViewById(view, R.id.premium_iv);
            if (premiumIcon != null) {
                id = R.id.premium_top_txt;
                if (ViewBindings.findChildViewById(view, R.id.premium_top_txt) != null) {
                    id = R.id.root_btn;
                    rootButton = ViewBindings.findChildViewById(view, R.id.root_btn);
                    if (rootButton != null) {
                        // Reached only when all four lookups have found a view.
                        return new PremiumButtonBinding((ConstraintLayout) view, premiumIcon,
                                rootButton);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
