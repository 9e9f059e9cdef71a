/*
 * Binds a VIP offer layout: seven ids plus the ConstraintLayout root fill an eight-slot array,
 * four views become VipBindingBase fields, and the root is tagged with this binding. With no
 * variables or observable fields, invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class VipBinding extends VipBindingBase {

	@Nullable
	public static final SparseIntArray viewIdsMap;

	static {
		viewIdsMap = new SparseIntArray();
		viewIdsMap.put(R.id.vip_background, 1);
		viewIdsMap.put(R.id.vip_icon, 2);
		viewIdsMap.put(R.id.vip_text, 3);
		viewIdsMap.put(R.id.continue_txt, 4);
		viewIdsMap.put(R.id.continue_btn, 5);
		viewIdsMap.put(R.id.notify_free_day_trial, 6);
		viewIdsMap.put(R.id.close_btn, 7);
	}

	public long dirtyFlags;

	public VipBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdsMap));
	}

	private VipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// closeButton gets close_btn, continueButton gets continue_btn, notifyText gets
		// notify_free_day_trial and vipText gets vip_text. continue_btn is cast only to View, so
		// any view type is accepted there.
		super(bindingComponent, root,
				(AppCompatImageView) bindings[7],
				(View) bindings[5],
				(AppCompatTextView) bindings[6],
				(AppCompatTextView) bindings[3]);
		// Views without their own field are only type-checked
		AppCompatTextView continueText = (AppCompatTextView) bindings[4];
		AppCompatImageView vipBackground = (AppCompatImageView) bindings[1];
		AppCompatImageView vipIcon = (AppCompatImageView) bindings[2];
		// invalidateAll on the next line replaces this with 1, so a new binding reports a pending
		// rebind.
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
