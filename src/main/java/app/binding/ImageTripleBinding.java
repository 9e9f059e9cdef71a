/*
 * Plain view-binding holder for three image views inside a ConstraintLayout; callers build it with
 * views already looked up, and getRoot returns that layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTripleBinding implements ViewBinding {

	@NonNull
	public final AppCompatImageView firstImage;

	@NonNull
	public final AppCompatImageView secondImage;

	@NonNull
	public final AppCompatImageView thirdImage;

	@NonNull
	public final ConstraintLayout rootLayout;

	public ImageTripleBinding(@NonNull ConstraintLayout rootLayout,
							   @NonNull AppCompatImageView firstImage,
							   @NonNull AppCompatImageView secondImage,
							   @NonNull AppCompatImageView thirdImage) {
		this.rootLayout = rootLayout;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.thirdImage = thirdImage;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
