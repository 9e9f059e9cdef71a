/*
 * View binding for premium_center_button_layout. bind verifies six required children in a fixed
 * order and keeps four of them plus the ConstraintLayout root. inflate builds the layout and
 * passes it to bind, and a missing child aborts with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class PremiumCenterButtonBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView premiumIv;
    @NonNull
    public final AppCompatImageView rightArrowIv;
    @NonNull
    public final View premiumRow;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View space;

    public PremiumCenterButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView premiumIv,
            @NonNull AppCompatImageView rightArrowIv,
            @NonNull View premiumRow,
            @NonNull View space) {
        this.rootView = rootView;
        this.premiumIv = premiumIv;
        this.rightArrowIv = rightArrowIv;
        this.premiumRow = premiumRow;
        this.space = space;
    }

    /**
     * Lookups run in the order premium_bottom_txt, premium_iv, premium_top_txt, right_arrow_iv,
     * root_btn, space. id is advanced before each lookup so it names the child being tried, and
     * the two text children are checked but not stored.
     */
    @NonNull
    public static PremiumCenterButtonBinding bind(@NonNull View view) {
        // Every required child must be present; the id of the first missing one is reported
        int id = R.id.premium_bottom_txt;
        AppCompatImageView premiumIv;
        AppCompatImageView rightArrowIv;
        View premiumRow, space;

        if (ViewBindings.findChildViewById(view, R.id.premium_bottom_txt) != null) {
            id = R.id.premium_iv;
            premiumIv = ViewBindings.findChildViewById(view, R.id.premium_iv);

            if (premiumIv != null) {
                id = R.id.premium_top_txt;
                if (ViewBindings.findChildViewById(view, R.id.premium_top_txt) != null) {
                    id = R.id.right_arrow_iv;
                    rightArrowIv = ViewBindings.findChildViewById(view, R.id.right_arrow_iv);

                    if (rightArrowIv != null) {
                        id = R.id.root_btn;
                        premiumRow = ViewBindings.findChildViewById(view, R.id.root_btn);

                        if (premiumRow != null) {
                            id = R.id.space;
                            space = ViewBindings.findChildViewById(view, R.id.space);

                            if (space != null) {
                                // The cast requires the layout's root to be a ConstraintLayout;
                                // any other root type throws ClassCastException.
                                return new PremiumCenterButtonBinding((ConstraintLayout) view,
                                        premiumIv,
                                        rightArrowIv,
                                        premiumRow,
                                        space);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; for example, a layout without right_arrow_iv
        // reports that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @NonNull
    public static PremiumCenterButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout parameters are not generated, and the caller must
        // attach the returned root to a parent itself.
        return bind(inflater.inflate(R.layout.premium_center_button_layout, null, false));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
