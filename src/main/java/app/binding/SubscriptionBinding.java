/*
 * Data binding for a subscription screen with 20 views and no variables. The constructor maps the
 * views, passes fifteen of them to RecyclerItemBinding and keeps the root FrameLayout itself. Each
 * pass requested by invalidateAll hands icon to k_2.a and actionTwo to k_2.b together with
 * isDirty. isDirty becomes true only after the first pass, so the first calls receive false and
 * later ones receive true.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.k_2;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class SubscriptionBinding extends RecyclerItemBinding {

    /**
     * Ids in slots 3 to 19 are looked up by id; slots 0, 1 and 2 come from binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    /**
     * False until the end of the first executeBindings and true from then on.
     */
    public boolean isDirty;
    /**
     * Has every bit set until invalidateAll in the constructor replaces the value with 1.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootFrame;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.free_trial_txt, 3);
        viewIdIndexes.put(R.id.no_ads_txt, 4);
        viewIdIndexes.put(R.id.download_unlimited_txt, 5);
        viewIdIndexes.put(R.id.automatically_txt, 6);
        viewIdIndexes.put(R.id.dark_mode_txt, 7);

        viewIdIndexes.put(R.id.group_rv, 8);
        viewIdIndexes.put(R.id.rv_payment, 9);
        viewIdIndexes.put(R.id.group_state, 10);

        viewIdIndexes.put(R.id.progress, 11);
        viewIdIndexes.put(R.id.error_iv, 12);
        viewIdIndexes.put(R.id.error_tv, 13);

        viewIdIndexes.put(R.id.subscription_txt, 14);
        viewIdIndexes.put(R.id.term_group, 15);
        viewIdIndexes.put(R.id.term_txt, 16);

        viewIdIndexes.put(R.id.line, 17);
        viewIdIndexes.put(R.id.privacy_group, 18);
        viewIdIndexes.put(R.id.privacy_txt, 19);
    }

    public SubscriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View dataBinding) {
        // One walk of the view tree fills all 20 slots.
        this(bindingComponent, dataBinding,
                ViewDataBinding.mapBindings(bindingComponent, dataBinding, 20, null, viewIdIndexes));
    }

    private SubscriptionBinding(DataBindingComponent bindingComponent, View dataBinding, Object[] objects) {
        // The slot order decides which view each base field gets; for example, slot 9 (rv_payment)
        // is the RecyclerView argument and slot 11 (progress) is the ProgressBar.
        super(bindingComponent,
                dataBinding,
                (AppCompatTextView) objects[6],
                (AppCompatImageView) objects[2],
                (AppCompatTextView) objects[7],
                (AppCompatTextView) objects[5],
                (AppCompatImageView) objects[12],
                (AppCompatTextView) objects[13],
                (AppCompatTextView) objects[3],
                (ConstraintLayout) objects[10],
                (View) objects[17],
                (AppCompatTextView) objects[4],
                (AppCompatTextView) objects[1],
                (AppCompatTextView) objects[19],
                (ProgressBar) objects[11],
                (RecyclerView) objects[9],
                (AppCompatTextView) objects[16]
                );

        // Clears the binding tags left by mapBindings on the views this class writes and on the
        // root.
        this.icon.setTag(null);
        this.rootFrame = (FrameLayout) objects[0];
        this.rootFrame.setTag(null);
        this.actionTwo.setTag(null);

        // Lets the data binding library find this binding from the root view.
        dataBinding.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reads and clears the bits in one locked step, so an invalidateAll that runs during the
        // pass schedules a fresh pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        long dirtyFlag = dirty & 1L;
        if (dirtyFlag != 0L) {
            k_2.a(
                this.icon, this.isDirty, false, true, false);
            k_2.b(
                    this.actionTwo, false, this.isDirty, false, true);
        }
        // Checked after both calls, so the calls see the previous isDirty value.
        if ((dirty & 0x1L) != 0L) {
            this.isDirty = true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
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
