/*
 * Holds nine views of the special-offer layout as final fields, each set once in the constructor
 * from its matching parameter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SpecialOfferBindingBase extends ViewDataBinding {

	@NonNull
	public final AppCompatTextView titleTxt;
	@NonNull
	public final AppCompatImageView imageIv;
	@NonNull
	public final AppCompatTextView priceTxt;
	@NonNull
	public final AppCompatTextView percentTxt;
	@NonNull
	public final AppCompatTextView timeTxt;
	@NonNull
	public final AppCompatTextView unitFirstTxt;
	@NonNull
	public final AppCompatTextView unitSecondTxt;
	@NonNull
	public final AppCompatTextView unitThirdTxt;
	@NonNull
	public final AppCompatTextView getItTxt;

	/**
	 * Parameters are stored in the order received, and the subclass chooses which layout view
	 * fills each one, so a field's name does not by itself identify the view's id. The zero passed
	 * to ViewDataBinding declares no observable local fields.
	 */
	public SpecialOfferBindingBase(Object bindingComponent, View root, AppCompatTextView titleTxt,
			AppCompatImageView imageIv, AppCompatTextView priceTxt, AppCompatTextView percentTxt,
			AppCompatTextView timeTxt, AppCompatTextView unitFirstTxt, AppCompatTextView unitSecondTxt,
				   AppCompatTextView unitThirdTxt, AppCompatTextView getItTxt) {
		super(bindingComponent, root, 0);
		this.titleTxt = titleTxt;
		this.imageIv = imageIv;
		this.priceTxt = priceTxt;
		this.percentTxt = percentTxt;
		this.timeTxt = timeTxt;
		this.unitFirstTxt = unitFirstTxt;
		this.unitSecondTxt = unitSecondTxt;
		this.unitThirdTxt = unitThirdTxt;
		this.getItTxt = getItTxt;
	}
}
