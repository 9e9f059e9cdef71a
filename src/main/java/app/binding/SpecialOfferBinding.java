/*
 * Binds a special-offer layout rooted in a ScrollView: twelve ids plus the root fill a
 * thirteen-slot array, nine views go to SpecialOfferBindingBase, and the root is tagged with this
 * binding. There are no variables, so the rebind cycle only sets and clears dirtyFlags.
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

public final class SpecialOfferBinding extends SpecialOfferBindingBase {

	@Nullable
	public static final SparseIntArray viewIdsMap;

	static {
		viewIdsMap = new SparseIntArray();
		viewIdsMap.put(R.id.background_iv, 1);
		viewIdsMap.put(R.id.special_off_txt, 2);
		viewIdsMap.put(R.id.percent_sale_off_txt, 3);
		viewIdsMap.put(R.id.end_time_offer_txt, 4);
		viewIdsMap.put(R.id.flash_sale_content_txt, 5);
		viewIdsMap.put(R.id.price_unit_txt, 6);
		viewIdsMap.put(R.id.unit_first, 7);
		viewIdsMap.put(R.id.unit_second, 8);
		viewIdsMap.put(R.id.unit_third, 9);
		viewIdsMap.put(R.id.get_it_txt, 10);
		viewIdsMap.put(R.id.cancel_anytime_txt, 11);
		viewIdsMap.put(R.id.close_btn, 12);
	}

	public long dirtyFlags;

	public SpecialOfferBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdsMap));
	}

	private SpecialOfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Argument order decides the fields: titleTxt gets cancel_anytime_txt, imageIv close_btn,
		// priceTxt flash_sale_content_txt, percentTxt get_it_txt and timeTxt percent_sale_off_txt.
		// unitFirstTxt gets price_unit_txt, and unitSecondTxt, unitThirdTxt and getItTxt get
		// unit_first, unit_second and unit_third.
		super(bindingComponent, root,
				(AppCompatTextView) bindings[11],
				(AppCompatImageView) bindings[12],
				(AppCompatTextView) bindings[5],
				(AppCompatTextView) bindings[10],
				(AppCompatTextView) bindings[3],
				(AppCompatTextView) bindings[6],
				(AppCompatTextView) bindings[7],
				(AppCompatTextView) bindings[8],
				(AppCompatTextView) bindings[9]);
		// Views without their own field are only type-checked
		AppCompatImageView backgroundImage = (AppCompatImageView) bindings[1];
		AppCompatTextView endTimeText = (AppCompatTextView) bindings[4];
		AppCompatTextView specialOffText = (AppCompatTextView) bindings[2];
		// All bits are set here and then replaced by 1 in invalidateAll, which also schedules the
		// first executeBindings through requestRebind.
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
			// Returns true from construction until executeBindings clears the flags, and again
			// after any invalidateAll.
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
