/*
 * Concrete binding for the search browser screen. It maps the inflated views into a slot array,
 * hands them to the base class, links the two included layouts as child bindings and keeps a
 * dirty-bit word that drives rebinding. invalidateAll sets the only bit in use, 0x4, and cascades
 * to both children. executeBindings reads and clears that word under the object lock, makes its
 * one root-layout call when the bit was set, then executes the children. hasPendingBindings
 * reports true while this binding or either child has work left.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.browser.search.TikTokDesktopWebView;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class BrowserActivityBindingImpl extends BrowserActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Eight slots in all: index 0 is the root, and its includes put the no-internet layout at
        // slot 1 and the empty layout at slot 2.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"browser_layout_no_internet", "browser_empty"},
                new int[]{1, 2},
                new int[]{R.layout.browser_layout_no_internet, R.layout.browser_empty});

        // Plain views found by id take slots 3 to 7. The constructor reads them back by these
        // indices, so changing one index means changing the matching cast there too.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.web_view, 3);
        viewIdMap.put(R.id.edt_txt, 4);
        viewIdMap.put(R.id.clear_text, 5);
        viewIdMap.put(R.id.back, 6);
        viewIdMap.put(R.id.group_progress, 7);
    }

    /**
     * Starts false and becomes true after the first executeBindings that sees the invalidate bit.
     * The first pass therefore hands false to the root-layout call, and every later full rebind
     * hands true.
     */
    public boolean isRootVisible;

    /**
     * The -1 from the initializer is overwritten by invalidateAll in the constructor, which leaves
     * 0x4.
     */
    public long dirtyFlags = -1;

    public BrowserActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 8-slot array using the include table and id map
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private BrowserActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order follows the base constructor: back is 6, clear 5, root 0, search field 4,
        // progress group 7, empty 2, no internet 1 and web view 3.
        super(bindingComponent, root,
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[5],
                (ConstraintLayout) bindings[0],
                (AppCompatEditText) bindings[4],
                (RelativeLayout) bindings[7],
                (BrowserEmptyBinding) bindings[2],
                (ErrorRetryBindingBase) bindings[1],
                (TikTokDesktopWebView) bindings[3]);

        // Clears the binding tag on the root layout once it has been mapped.
        this.rootLayout.setTag(null);

        // link the included bindings to this one
        if (this.emptyBinding != null) {
            setContainedBinding(this.emptyBinding);
        }
        if (this.noInternetBinding != null) {
            setContainedBinding(this.noInternetBinding);
        }

        // Storing this binding on the root view under R.id.dataBinding lets the library find it
        // again from that view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock guards dirtyFlags, which can be set again while executeBindings is reading it.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The children are invalidated outside the lock, so their own rebinds are flagged before
        // this binding asks for its rebind.
        noInternetBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left in this binding's own word counts as pending before the children are
            // asked.
            if (dirtyFlags != 0) return true;
        }
        if (noInternetBinding.hasPendingBindings()) return true;
        if (emptyBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a flag set during the bind below is
            // kept for the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x4 is only set by invalidateAll, so this call runs once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            com.facebook.appevents.k_2.b(rootLayout, isRootVisible, isRootVisible, true, true);
        }

        // Updated after the call above, so that call sees the value from before this pass.
        if ((dirtyFlags & 0x4L) != 0) {
            isRootVisible = true;
        }

        // Children are bound after this binding's own work: no-internet first, then empty.
        executeBindingsOn(noInternetBinding);
        executeBindingsOn(emptyBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
