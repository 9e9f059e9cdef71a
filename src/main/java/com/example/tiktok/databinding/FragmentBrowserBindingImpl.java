/*
 * Implements the fragment_browser binding, which has no variables of its own and mainly forwards
 * work to the included no-internet binding. The static tables tell mapBindings where the include
 * and the views found by id go. The constructor registers the child as a tracked field.
 * Invalidation, pending checks, the lifecycle owner and execution are all passed on to that child.
 */
package com.example.tiktok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public class FragmentBrowserBindingImpl extends FragmentBrowserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the include inside slot 0, the root, is placed in slot 1 as a
        // browser_layout_no_internet binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"browser_layout_no_internet"},
            new int[] {1},
            new int[] {R.layout.browser_layout_no_internet});
        // These two views are found by id and stored in slots 2 and 3, matching the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.group_progress, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for layoutError, which setContainedBinding
        // registers so its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (com.example.tiktok.databinding.BrowserLayoutNoInternetBinding) bindings[1]
            , (com.example.tiktok.ui.browser.TikTokWebView) bindings[2]
            );
        setContainedBinding(this.layoutError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and value and stores nothing, since no variables exist; every id is
            // reported as set.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.example.tiktok.databinding.BrowserLayoutNoInternetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.example.tiktok.databinding.BrowserLayoutNoInternetBinding LayoutError, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties of the child changed; setting bit 0x1 and returning
            // true makes this binding schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared because this binding has no expressions of its own;
            // executeBindingsOn then runs the child's pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutError);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
