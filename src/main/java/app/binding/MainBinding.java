/*
 * Concrete binding for the same screen. It maps the inflated view tree into a ten-slot array keyed
 * by view id, passes the typed entries to MainBaseBinding and tags the root with itself.
 * dirtyFlags, guarded by synchronizing on this, holds the state: invalidateAll sets it and
 * requests a rebind, and executeBindings reads and clears it under the lock, then works outside
 * the lock. setVariable and onFieldChange ignore every input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.snapmate.tiktokdownloadernowatermark.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class MainBinding extends MainBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    /**
     * Starts at -1 with every bit set, so the binding counts as pending from construction;
     * invalidateAll narrows it to the single bit 1.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    // Becomes true once the first binding pass has run
    public boolean animated;

    static {
        final SparseIntArray indices = viewIdIndices;

        // Each id gets a fixed slot that the private constructor reads by number; for example
        // sort_btn at 5 becomes sortButton and search_btn at 6 becomes searchButton, so
        // renumbering one side requires changing the other.
        indices.put(R.id.title, 1);
        indices.put(com.snapmate.tiktokdownloadernowatermark.R.id.present, 2);
        indices.put(com.snapmate.tiktokdownloadernowatermark.R.id.trigger_ad_icon, 3);
        indices.put(com.snapmate.tiktokdownloadernowatermark.R.id.ct_sort_and_search, 4);
        indices.put(com.snapmate.tiktokdownloadernowatermark.R.id.sort_btn, 5);
        indices.put(com.snapmate.tiktokdownloadernowatermark.R.id.search_btn, 6);
        indices.put(com.snapmate.tiktokdownloadernowatermark.R.id.appbar, 7);
        indices.put(com.snapmate.tiktokdownloadernowatermark.R.id.tab_layout, 8);
        indices.put(com.snapmate.tiktokdownloadernowatermark.R.id.view_pager, 9);
    }

    public MainBinding(
            @Nullable DataBindingComponent dataBindingComponent,
            @NonNull View root) {
        // 10 is the array size and must exceed the largest slot in viewIdIndices, which is 9; a
        // new view needs this count raised as well.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent,
                root, 10, null, viewIdIndices));
    }

    private MainBinding(DataBindingComponent dataBindingComponent, View root, Object[] mapBindings) {
        // Each cast assumes the mapped view has that class; a layout with a different view type
        // throws ClassCastException here.
        super(dataBindingComponent, root,
                (AppBarLayout) mapBindings[7],
                (FrameLayout) mapBindings[2],
                (AppCompatImageView) mapBindings[6],
                (AppCompatImageView) mapBindings[5],
                (TabLayout) mapBindings[8],
                (ViewPager) mapBindings[9]
        );

        rootLayout = (ConstraintLayout) mapBindings[0];
        // Clears the marker tag that data binding places on the root element, so it does not
        // linger after mapping.
        rootLayout.setTag(null);

        // Stores this binding under the dataBinding key, so the framework finds the existing
        // binding for this view instead of creating another.
        root.setTag(com.snapmate.tiktokdownloadernowatermark.R.id.dataBinding, this);

        // Marks the binding dirty and requests the first pass, the one in which animated is still
        // false.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Snapshots and clears under the lock, so an invalidateAll that arrives during the work
        // below sets the flag again and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 1 is tested; the initial -1 also has it set.
        boolean anyDirtyFlags = ((dirtyFlags & 1L) != 0L);

        if (anyDirtyFlags) {
            // Passes the root layout and the current animated value, together with fixed boolean
            // arguments, to an outside helper. animated is false on the first dirty pass and true
            // on later ones.
            com.facebook.appevents.k_2.b(
                    rootLayout, animated, false, true, false);
        }

        if (anyDirtyFlags) {
            animated = true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the next executeBindings clears the flags.
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No binding variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }
}
