/*
 * Data binding for a preview screen of ten views with no variables: it maps the views, hands seven
 * of them to PreviewBaseBinding and keeps the root itself. Each binding pass started by
 * invalidateAll passes contentLayout and rootLayout to k_2.b together with isDirty. isDirty is
 * false on the first pass and true on every pass after it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.viewpager.PreviewViewPager;
import com.facebook.appevents.k_2;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class PreviewActivityBinding extends PreviewBaseBinding {

    /**
     * Slots 2 to 9 are found by id; slot 0 (the root) and slot 1 (contentLayout) come from binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray VIEW_INDEXES;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts false and is set to true at the end of the first binding pass, so later passes send
     * true where the first sent false.
     */
    public boolean isDirty;
    /**
     * Has every bit set until the constructor's invalidateAll replaces the value with 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.viewpager, 2);
        VIEW_INDEXES.put(R.id.back, 3);
        VIEW_INDEXES.put(R.id.gradient_bottom, 4);
        VIEW_INDEXES.put(R.id.view_left, 5);
        VIEW_INDEXES.put(R.id.view_right, 6);
        VIEW_INDEXES.put(R.id.share, 7);
        VIEW_INDEXES.put(R.id.delete, 8);
        VIEW_INDEXES.put(R.id.banner_group, 9);
    }

    public PreviewActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View dataBinding) {
        // mapBindings fills 10 slots in one walk of the view tree.
        this(bindingComponent, dataBinding,
                ViewDataBinding.mapBindings(bindingComponent, dataBinding, 10, null, VIEW_INDEXES));
    }

    private PreviewActivityBinding(DataBindingComponent bindingComponent, View dataBinding, Object[] objects) {
        super(bindingComponent,
                dataBinding,
                (AppCompatImageView) objects[3],
                (FrameLayout) objects[9],
                (ConstraintLayout) objects[4],
                (RelativeLayout) objects[1],
                (View) objects[5],
                (View) objects[6],
                (PreviewViewPager) objects[2]
                );

        this.contentLayout.setTag(null);

        // The root is kept in this class rather than in the base class.
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        dataBinding.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 1 is the only bit, and only invalidateAll sets it.
        final long dirtyFlag = dirty & 1L;
        if (dirtyFlag != 0L) {
            k_2.b(
                    this.contentLayout, this.isDirty, false, true, false);
            // The two calls put isDirty in different argument positions with different constants
            // around it.
            k_2.b(this.rootLayout, false, this.isDirty, false, true);
        }

        // Runs after the calls above, so the first pass sends isDirty=false and a pass after a
        // later invalidateAll sends true.
        if ((dirty & 1L) != 0L) {
            this.isDirty = true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
