package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder with no binding logic. The four children and the root are non-null and set
 * once in the constructor.
 */
public final class LinearLayoutBinding implements ViewBinding {

	@NonNull
	public final View firstView;

	@NonNull
	public final View secondView;

	@NonNull
	public final View thirdView;

	@NonNull
	public final View fourthView;

	@NonNull
	public final LinearLayoutCompat rootLayout;

	public LinearLayoutBinding(@NonNull LinearLayoutCompat rootLayout,
								@NonNull View firstView,
								@NonNull View secondView,
								@NonNull View thirdView,
								@NonNull View fourthView) {
		this.rootLayout = rootLayout;
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		// Always the LinearLayoutCompat passed to the constructor.
		return rootLayout;
	}
}
