/*
 * Binds the list screen. mapBindings fills a three-slot array, the line view and the RecyclerView
 * go to ListBaseBinding, the root ConstraintLayout is kept here, and the binding registers itself
 * on the root view. One dirty bit drives the work: invalidateAll sets it and requests a rebind,
 * then executeBindings takes and clears it under the lock, calls k_2.a on the root, and finally
 * sets hasBound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class ListScreenBinding extends ListBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts at -1, with every bit set, so the binding reads as pending. The constructor's
     * invalidateAll then narrows it to 0x1, the only bit ever tested.
     */
    public long dirtyFlags = -1;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * False until the first executeBindings pass completes. It is passed to k_2.a, which therefore
     * sees false on the first pass and true on every later one.
     */
    public boolean hasBound;
    
    public ListScreenBinding(@Nullable final DataBindingComponent bindingComponent,
                             @NonNull final View root) {
        // mapBindings walks root and fills a three-slot array, using sViewsWithIds for slots 1 and
        // 2. Slot 0 is not in that table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                3, null, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        
        super(bindingComponent, root, 
                (View) _bindings[1], (RecyclerView) _bindings[2]);
        // Slot 0 is cast to ConstraintLayout, so if the view in that slot is of another type,
        // construction fails with a ClassCastException.
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        // Tagging root with R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
        // object later.
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty bit and schedules the first executeBindings, so the root is processed
        // once without any caller asking.
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, then works outside it. An invalidateAll that
        // arrives after the copy sets the bit again and gets its own pass instead of being lost.
        long _dirtyFlags = 0;
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // With only bit 0x1 defined, this tests whether any invalidation happened since the last
        // pass.
        final long dirtyFlagsForIfBranch16 = _dirtyFlags & 0x1L;
        if (dirtyFlagsForIfBranch16 != 0) {
            
            com.facebook.appevents.k_2.a(this.rootLayout, this.hasBound, 
                    false, true, false);
        }
        // Set only after the call, so k_2.a always receives the previous value.
        if (dirtyFlagsForIfBranch16 != 0) {
            hasBound = true;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    // View ids mapped to their index in the bindings array.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.list_rv, 2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (0 was given to the base), so nothing here ever marks the
        // binding dirty.
        return false;
    }
}
