/*
 * Holds four views of the VIP layout as final fields assigned once in the constructor; the zero
 * passed to ViewDataBinding declares no observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class VipBindingBase extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView closeButton;
	@NonNull
	public final View continueButton;
	@NonNull
	public final AppCompatTextView notifyText;
	@NonNull
	public final AppCompatTextView vipText;

	public VipBindingBase(Object bindingComponent, View root, AppCompatImageView closeButton,
			View continueButton, AppCompatTextView notifyText, AppCompatTextView vipText) {
		super(bindingComponent, root, 0);
		this.closeButton = closeButton;
		this.continueButton = continueButton;
		this.notifyText = notifyText;
		this.vipText = vipText;
	}
}
