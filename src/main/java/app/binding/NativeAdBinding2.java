/*
 * Binds an empty-state layout by passing the CardView with id native_empty to BrowserEmptyBinding.
 * It registers itself on the root and starts with a pending rebind. Its rebind cycle only clears
 * dirtyFlags, because the layout has no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class NativeAdBinding2 extends BrowserEmptyBinding {

	@Nullable
	public static final SparseIntArray viewIdsMap;

	static {
		// Three ids fill slots 1 to 3 and the root fills slot 0, which gives the array length of
		// 4.
		viewIdsMap = new SparseIntArray();
		viewIdsMap.put(R.id.appCompatImageView, 1);
		viewIdsMap.put(R.id.description_txt, 2);
		viewIdsMap.put(R.id.native_empty, 3);
	}

	public long dirtyFlags;

	public NativeAdBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdsMap));
	}

	private NativeAdBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, (CardView) bindings[3]);
		// Views without their own field are only type-checked
		AppCompatImageView imageView = (AppCompatImageView) bindings[1];
		AppCompatTextView descriptionText = (AppCompatTextView) bindings[2];
		// All bits are set here and then replaced by 1 in invalidateAll, so hasPendingBindings
		// returns true until the first executeBindings runs.
		this.dirtyFlags = -1;
		((ConstraintLayout) bindings[0]).setTag((Object) null);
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
