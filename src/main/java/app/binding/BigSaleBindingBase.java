/*
 * Holds ten views of the big-sale layout as final public fields, each set once by the constructor
 * in parameter order. The zero passed to ViewDataBinding declares no observable local fields for
 * the library to track.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BigSaleBindingBase extends ViewDataBinding {

	@NonNull
	public final AppCompatTextView titleTxt;

	@NonNull
	public final AppCompatTextView subtitleTxt;

	@NonNull
	public final AppCompatImageView backgroundImage;

	@NonNull
	public final AppCompatTextView limitedTxt;

	@NonNull
	public final AppCompatTextView percentTxt;

	@NonNull
	public final AppCompatTextView endTimeTxt;

	@NonNull
	public final AppCompatTextView flashContentTxt;

	@NonNull
	public final AppCompatTextView priceUnitTxt;

	@NonNull
	public final AppCompatTextView afterTimeTxt;

	@NonNull
	public final AppCompatTextView cancelAnytimeTxt;

	/**
	 * Arguments are stored exactly as given, and the subclass picks which view fills each slot. A
	 * field's name alone therefore does not tell which layout id its view has; check the subclass
	 * constructor for that.
	 */
	public BigSaleBindingBase(Object bindingComponent, View root, AppCompatTextView titleTxt, AppCompatTextView subtitleTxt,
			AppCompatImageView backgroundImage, AppCompatTextView limitedTxt, AppCompatTextView percentTxt, AppCompatTextView endTimeTxt,
			AppCompatTextView flashContentTxt, AppCompatTextView priceUnitTxt, AppCompatTextView afterTimeTxt,
			AppCompatTextView cancelAnytimeTxt) {
		super(bindingComponent, root, 0);
		this.titleTxt = titleTxt;
		this.subtitleTxt = subtitleTxt;
		this.backgroundImage = backgroundImage;
		this.limitedTxt = limitedTxt;
		this.percentTxt = percentTxt;
		this.endTimeTxt = endTimeTxt;
		this.flashContentTxt = flashContentTxt;
		this.priceUnitTxt = priceUnitTxt;
		this.afterTimeTxt = afterTimeTxt;
		this.cancelAnytimeTxt = cancelAnytimeTxt;
	}
}
