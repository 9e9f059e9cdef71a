/*
 * Binds a promotional layout whose root is a ScrollView: the constructor gathers fourteen views by
 * id into an array, hands ten of them to BigSaleBindingBase and tags the root with this binding.
 * The layout has no variables or observable fields. Because of that, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear dirtyFlags and never touch a
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class BigSaleBinding extends BigSaleBindingBase {

	@Nullable
	public static final SparseIntArray viewIdsMap;

	static {
		// Each id maps to its slot in the bindings array, and slot 0 holds the root, so thirteen
		// ids plus the root give the array length of 14 used below.
		viewIdsMap = new SparseIntArray();
		viewIdsMap.put(R.id.big_sale_background, 1);
		viewIdsMap.put(R.id.limited_txt, 2);
		viewIdsMap.put(R.id.percent_sale_off_txt, 3);
		viewIdsMap.put(R.id.end_time_offer_txt, 4);
		viewIdsMap.put(R.id.flash_sale_content_txt, 5);
		viewIdsMap.put(R.id.price_unit_txt, 6);
		viewIdsMap.put(R.id.after_time_txt, 7);
		viewIdsMap.put(R.id.unit_first, 8);
		viewIdsMap.put(R.id.unit_second, 9);
		viewIdsMap.put(R.id.unit_third, 10);
		viewIdsMap.put(R.id.get_it_txt, 11);
		viewIdsMap.put(R.id.cancel_anytime_txt, 12);
		viewIdsMap.put(R.id.close_btn, 13);
	}

	/**
	 * Nonzero means a rebind is pending; it is read and written only while holding the lock on
	 * this instance.
	 */
	public long dirtyFlags;

	public BigSaleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdsMap));
	}

	private BigSaleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Argument order decides the base fields: titleTxt gets after_time_txt, subtitleTxt
		// cancel_anytime_txt, backgroundImage close_btn, limitedTxt flash_sale_content_txt,
		// percentTxt get_it_txt and endTimeTxt percent_sale_off_txt. flashContentTxt gets
		// price_unit_txt, and priceUnitTxt, afterTimeTxt and cancelAnytimeTxt get unit_first,
		// unit_second and unit_third.
		super(bindingComponent, root,

				(AppCompatTextView) bindings[7],

				(AppCompatTextView) bindings[12],

				(AppCompatImageView) bindings[13],

				(AppCompatTextView) bindings[5],

				(AppCompatTextView) bindings[11],

				(AppCompatTextView) bindings[3],

				(AppCompatTextView) bindings[6],

				(AppCompatTextView) bindings[8],

				(AppCompatTextView) bindings[9],

				(AppCompatTextView) bindings[10]);

		// Views without their own field are only type-checked
		AppCompatImageView backgroundImageView = (AppCompatImageView) bindings[1];
		AppCompatTextView endTimeText = (AppCompatTextView) bindings[4];
		AppCompatTextView limitedText = (AppCompatTextView) bindings[2];
		this.dirtyFlags = -1;
		((ScrollView) bindings[0]).setTag((Object) null);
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
