/*
 * Keeps the retry button of the error layout as a final field; the zero given to ViewDataBinding
 * means no observable local fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorRetryBindingBase extends ViewDataBinding {

	@NonNull
	public final AppCompatButton retryButton;


	public ErrorRetryBindingBase(Object bindingComponent, View root, AppCompatButton retryButton) {
		super(bindingComponent, root, 0);
		this.retryButton = retryButton;
	}
}
