/*
 * Binds an error screen with a retry button: the constructor collects four views, keeps
 * try_again_button as the base class's retryButton and registers itself on the root view. With no
 * variables or observable fields, the rebind cycle only sets and clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class ErrorRetryBinding extends ErrorRetryBindingBase {

	@Nullable
	public static final SparseIntArray viewIdsMap;

	static {
		// Slots 1 to 3 follow these ids and slot 0 is the ConstraintLayout root, which gives the
		// array length of 4.
		viewIdsMap = new SparseIntArray();
		viewIdsMap.put(R.id.appCompatImageView, 1);
		viewIdsMap.put(R.id.appCompatTextView, 2);
		viewIdsMap.put(R.id.try_again_button, 3);
	}

	public long dirtyFlags;

	public ErrorRetryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdsMap));
	}

	private ErrorRetryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root,

				(AppCompatButton) bindings[3]);
		// Views without their own field are only type-checked
		AppCompatImageView imageView = (AppCompatImageView) bindings[1];
		AppCompatTextView textView = (AppCompatTextView) bindings[2];
		// invalidateAll overwrites this with 1 right after. It also calls requestRebind, so a
		// first executeBindings is scheduled.
		this.dirtyFlags = -1;
		((ConstraintLayout) bindings[0]).setTag((Object) null);
		// Tagging the root with this object is how the data binding library finds an existing
		// binding for the view.
		root.setTag(R.id.dataBinding, (Object) this);
		this.invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		this.requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
