/*
 * Concrete binding that applies the premium flag to five views. setPremium stores the value, sets
 * dirty bit 0x1, notifies BR.premium and schedules a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the dirty word and turns the flag into two booleans. If either
 * bit was set, it passes them to the view calls, and the RecyclerView gets the opposite of the
 * other four.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.BR;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class PremiumSectionBindingImpl extends PremiumSectionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // Only the premium button include needs an id entry; slots 0 to 5 are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_btn, 6);
    }

    public long dirtyFlags = -1;

    public PremiumSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, where slot 6 is the include's root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PremiumSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots: icon 2, card 5, list 1, title 4, subtitle 3. The include is bound from slot 6 and
        // is left null if that slot is empty.
        super(bindingComponent, root
                , (AppCompatImageView) bindings[2]
                , (CardView) bindings[5]
                , bindings[6] != null ? PremiumButtonBinding.bind((View) bindings[6]) : null
                , (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]);
        // Binding tags are cleared on each mapped view, including the slot 0 root.
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. It is kept separate from 0x1 so that setPremium and
            // invalidateAll can both be pending at once.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPremium(@Nullable Boolean premium) {
        // The field is written before the flag is set, so any pass that sees the flag reads the
        // new value.
        this.mPremium = premium;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that premium changed.
        notifyPropertyChanged(BR.premium);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock; a later setPremium sets 0x1 again for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the snapshot, so a pass uses the latest stored value.
        Boolean premium = mPremium;
        boolean isPremium = false;
        boolean premiumNot;
        // Mask 0x3 covers both the setPremium bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. Example: setPremium(null) gives isPremium false and
            // premiumNot true, while setPremium(TRUE) gives true and false.
            isPremium = ViewDataBinding.safeUnbox(premium);
            premiumNot = ViewDataBinding.safeUnbox(!isPremium);
        } else {
            // Only read inside the same mask check below, so this default never reaches a view.
            premiumNot = false;
        }

        // premium views are shown for premium users, the list otherwise
        if ((dirtyFlags & 0x3L) != 0) {
            com.facebook.appevents.k_2.f(this.iconView, isPremium);
            com.facebook.appevents.k_2.f(this.cardView, isPremium);
            com.facebook.appevents.k_2.f(this.recyclerView, premiumNot);
            com.facebook.appevents.k_2.f(this.titleText, isPremium);
            com.facebook.appevents.k_2.f(this.subtitleText, isPremium);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.premium is accepted. A value that is not a Boolean makes the cast throw
        // ClassCastException, and any other id returns false with no change.
        if (BR.premium == variableId) {
            setPremium((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
