/*
 * View binding for the home_rate_app_item layout: inflate creates the view tree, and bind looks up
 * four child views by id and returns a holder whose root is a LinearLayoutCompat. bind throws a
 * NullPointerException that names the first id it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class LinearLayoutBinding implements ViewBinding {

	@NonNull
	public final View funBtn;

	@NonNull
	public final View sadBtn;

	@NonNull
	public final View viewBottomGradient;

	@NonNull
	public final View viewTopGradient;

	@NonNull
	public final LinearLayoutCompat rootLayout;

	public LinearLayoutBinding(@NonNull LinearLayoutCompat rootLayout,
								@NonNull View funBtn,
								@NonNull View sadBtn,
								@NonNull View viewBottomGradient,
								@NonNull View viewTopGradient) {
		this.rootLayout = rootLayout;
		this.funBtn = funBtn;
		this.sadBtn = sadBtn;
		this.viewBottomGradient = viewBottomGradient;
		this.viewTopGradient = viewTopGradient;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the inflater returns the new root rather
        // than the parent. It is then added by hand, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.home_rate_app_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so after a break it still names the view that was missing.
        int id;
        missingId: {
            id = R.id.fun_btn;
            View funBtnView = ViewBindings.findChildViewById(rootView, id);
            if (funBtnView == null) {
                break missingId;
            }
            id = R.id.sad_btn;
            View sadBtnView = ViewBindings.findChildViewById(rootView, id);
            if (sadBtnView == null) {
                break missingId;
            }
            id = R.id.view_bottom_gradient;
            View viewBottomGradientView = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomGradientView == null) {
                break missingId;
            }
            id = R.id.view_top_gradient;
            View viewTopGradientView = ViewBindings.findChildViewById(rootView, id);
            if (viewTopGradientView == null) {
                break missingId;
            }
            // The cast assumes the inflated root is a LinearLayoutCompat; any other root type
            // throws ClassCastException.
            return new LinearLayoutBinding((LinearLayoutCompat) rootView, funBtnView, sadBtnView, viewBottomGradientView, viewTopGradientView);
        }
        // Example: if fun_btn and sad_btn are found but view_bottom_gradient is not, id is
        // R.id.view_bottom_gradient here and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
