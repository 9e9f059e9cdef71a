/*
 * Binds the premium layout to a single nullable Boolean, which setLoadingState stores in the
 * inherited premium field. Bit 1 of dirtyFlags marks that the value changed and bit 2 marks a full
 * refresh from invalidateAll. executeBindings applies the value when either bit is set. Five views
 * receive it through k_2.f: recyclerView gets the negated value and the other four get the value
 * itself.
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
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.BR;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class PremiumBinding extends PremiumView {

    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();


    static {
        // Only premium_btn is listed; slots 0 to 5 of the seven-slot array come from the layout's
        // binding tags.
        viewIdIndex.put(R.id.premium_btn, 6);
    }

    public long dirtyFlags = -1L;

    public PremiumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdIndex));
    }

    private PremiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is wrapped with PremiumButtonBinding.bind, and null is passed in its place when
        // that view is absent.
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (CardView) bindings[5],
                bindings[6] != null ? PremiumButtonBinding.bind((View) bindings[6]) : null,
                (RecyclerView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        premiumBg.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        premiumBtn.setTag(null);
        recyclerView.setTag(null);
        messageTxt.setTag(null);
        headerTxt.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void setLoadingState(@Nullable Boolean premium) {
        this.premium = premium;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.loadingState);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards any pending bits, and because 2 & 3 is nonzero the next pass
            // still applies premium.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean premium = this.premium;
        boolean premiumUnboxed = false;
        // Mask 3 covers both bits. For example, with premium null, safeUnbox gives false, so
        // notPremium is true: recyclerView gets true and the other four views get false.
        long premiumChanged = dirtyFlags & 3L;
        boolean notPremium;
        if (premiumChanged != 0) {
            premiumUnboxed = safeUnbox(premium);
            notPremium = safeUnbox(!premiumUnboxed);
        } else {
            notPremium = false;
        }
        if (premiumChanged != 0) {
            com.facebook.appevents.k_2.f(this.premiumBg, premiumUnboxed);
            com.facebook.appevents.k_2.f(this.premiumBtn, premiumUnboxed);
            com.facebook.appevents.k_2.f(this.recyclerView, notPremium);
            com.facebook.appevents.k_2.f(this.messageTxt, premiumUnboxed);
            com.facebook.appevents.k_2.f(this.headerTxt, premiumUnboxed);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.loadingState == variableId) {
            // A value for loadingState that is not a Boolean fails this cast with a
            // ClassCastException.
            setLoadingState((Boolean) variable);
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
