/*
 * Binds a premium screen that includes a nested layout. Slot 1, a ConstraintLayout, is passed
 * first to PremiumGroupBinding, slot 2 (the included premium_layout) is bound through
 * PremiumCenterButtonBinding, and slots 3 and 4 are the two gradient views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class PremiumBinding3 extends PremiumGroupBinding {

	@Nullable
	public static final SparseIntArray viewIdsMap;

	static {
		// Numbering starts at 2 because slot 1 is not looked up by id here; the array length of 5
		// still covers slots 0 to 4.
		viewIdsMap = new SparseIntArray();
		viewIdsMap.put(R.id.premium_layout, 2);
		viewIdsMap.put(R.id.view_top_gradient, 3);
		viewIdsMap.put(R.id.view_bottom_gradient, 4);
	}

	public long dirtyFlags;

	public PremiumBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdsMap));
	}

	private PremiumBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, (ConstraintLayout) bindings[1],
				bindings[2] != null ? PremiumCenterButtonBinding.bind((View) bindings[2]) : null,
				(View) bindings[4],
				(View) bindings[3]);
		this.dirtyFlags = -1;
		((ConstraintLayout) bindings[0]).setTag((Object) null);
		this.contentLayout.setTag((Object) null);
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
