/*
 * View binding for a layout with a ConstraintLayout root. bind checks that four required children
 * exist, keeps the image and the root_btn view, and getRoot exposes the root. The root_btn view is
 * stored under three field names.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class PremiumButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView premiumImage;
    @NonNull
    public final View premiumButton;
    /**
     * The same root_btn view as premiumButton, under the names the video and audio tabs use.
     */
    @NonNull
    public final View button;
    @NonNull
    public final View actionButton;

    public PremiumButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView premiumImage,
            @NonNull View premiumButton) {
        this.rootView = rootView;
        this.premiumImage = premiumImage;
        this.premiumButton = premiumButton;
        this.button = premiumButton;
        this.actionButton = premiumButton;
    }

    /**
     * premium_bottom_txt and premium_top_txt are only checked for presence and are not stored. The
     * final cast throws ClassCastException if the root is not a ConstraintLayout.
     */
    @NonNull
    public static PremiumButtonBinding bind(@NonNull View view) {
        AppCompatImageView premiumImage;
        View premiumButton;

        // Every required child must be present; the id of the first missing one is reported
        int id = R.id.premium_bottom_txt;
        if (ViewBindings.findChildViewById(view, R.id.premium_bottom_txt) != null) {
            id = R.id.premium_iv;
            premiumImage = ViewBindings.findChildViewById(view, R.id.premium_iv);
            if (premiumImage != null) {
                id = R.id.premium_top_txt;
                if (ViewBindings.findChildViewById(view, R.id.premium_top_txt) != null) {
                    id = R.id.root_btn;
                    premiumButton = ViewBindings.findChildViewById(view, R.id.root_btn);
                    if (premiumButton != null) {
                        return new PremiumButtonBinding((ConstraintLayout) view, premiumImage,
                                premiumButton);
                    }
                }
            }
        }

        // getResourceName turns the last tried id into its resource name; for example, if
        // premium_iv is missing, id still holds R.id.premium_iv and that name goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
