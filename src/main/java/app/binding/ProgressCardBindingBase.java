/*
 * Base binding for the home_state_item layout: it exposes fourteen views of a progress card as
 * final fields plus a LoadingState model. It leaves setModel to subclasses and inflates the layout
 * through the library with the default component.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.media.LoadingState;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class ProgressCardBindingBase extends ViewDataBinding {

	public static final int NO_FLAGS = 0;

	@NonNull
	public final View overlay;

	@NonNull
	public final  AppCompatTextView titleTxt;

	@NonNull
	public final AppCompatImageView iconImage;

	@NonNull
	public final AppCompatTextView subtitleTxt;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final AppCompatTextView percentTxt;

	@NonNull
	public final AppCompatTextView sizeTxt;

	@NonNull
	public final AppCompatTextView speedTxt;

	@NonNull
	public final AppCompatImageView closeImage;

	@NonNull
	public final AppCompatTextView pauseTxt;

	@NonNull
	public final AppCompatTextView resumeTxt;

	@NonNull
	public final AppCompatImageView retryImage;

	@NonNull
	public final AppCompatTextView statusTxt;

	@NonNull
	public final View divider;

	/**
	 * Not final and never assigned in this class, so it stays null until other code writes it.
	 */
	public LoadingState model;

	/**
	 * Views are stored in parameter order; the zero passed up declares no observable fields for
	 * the library to watch.
	 */
	public ProgressCardBindingBase(Object component,
									  View rootView,
									  View overlay,
									  AppCompatTextView titleTxt,
									  AppCompatImageView iconImage,
									  AppCompatTextView subtitleTxt,
									  ProgressBar progressBar,
									  AppCompatTextView percentTxt,
									  AppCompatTextView sizeTxt,
									  AppCompatTextView speedTxt,
									  AppCompatImageView closeImage,
									  AppCompatTextView pauseTxt,
									  AppCompatTextView resumeTxt,
									  AppCompatImageView retryImage,
									  AppCompatTextView statusTxt,
									  View divider) {
		super(component, rootView, 0);
		this.overlay = overlay;
		this.titleTxt = titleTxt;
		this.iconImage = iconImage;
		this.subtitleTxt = subtitleTxt;
		this.progressBar = progressBar;
		this.percentTxt = percentTxt;
		this.sizeTxt = sizeTxt;
		this.speedTxt = speedTxt;
		this.closeImage = closeImage;
		this.pauseTxt = pauseTxt;
		this.resumeTxt = resumeTxt;
		this.retryImage = retryImage;
		this.statusTxt = statusTxt;
		this.divider = divider;
	}

	/**
	 * The parameter is nullable, so implementations must accept null as a model.
	 */
	public abstract void setModel(@Nullable LoadingState model);

    @NonNull
    public static ProgressCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_state_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
