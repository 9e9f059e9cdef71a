/*
 * Implements the fragment_audio binding: it locates six tagged views, stores the isEmpty value and
 * uses two dirty bits to decide when to push that value to the views. setIsEmpty or invalidateAll
 * set a bit and request a rebind. executeBindings later reads and clears the bits under the object
 * lock, converts isEmpty to a primitive, and passes it, or its negation, to k_2.f along with each
 * view.
 */
package com.example.tiktok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.BR;
import com.facebook.appevents.k_2;

public class FragmentAudioBindingImpl extends FragmentAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root, and indexes 1 to 5 hold recyclerView, iconNoVideo,
        // txtNoVideo, txtDetail and nativeEmpty, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that marked these views for mapBindings; setRootTag then stores this
        // binding on the root so it can be recovered from the view.
        this.iconNoVideo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nativeEmpty.setTag(null);
        this.recyclerView.setTag(null);
        this.txtDetail.setTag(null);
        this.txtNoVideo.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit, so the first
        // executeBindings pushes isEmpty even if it was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than isEmpty is reported as not set. A value
        // that is not a Boolean throws ClassCastException.
        if (BR.isEmpty == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable objects are tracked; isEmpty changes arrive only
        // through setIsEmpty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setIsEmpty that arrives during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mIsEmpty = this.mIsEmpty;
        boolean androidxDatabindingViewDataBindingSafeUnboxMIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotMIsEmpty = false;

        // 0x1 = isEmpty changed, 0x2 = full rebind
        if ((dirtyFlags & 0x3L) != 0) {
                    // safeUnbox maps null to false, so before any setIsEmpty call, or after
                    // setIsEmpty(null), recyclerView receives true and the other four views
                    // receive false.
                    androidxDatabindingViewDataBindingSafeUnboxMIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(mIsEmpty);
                    androidxDatabindingViewDataBindingSafeUnboxNotMIsEmpty = !androidxDatabindingViewDataBindingSafeUnboxMIsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            k_2.f(this.iconNoVideo, androidxDatabindingViewDataBindingSafeUnboxMIsEmpty);
            k_2.f(this.nativeEmpty, androidxDatabindingViewDataBindingSafeUnboxMIsEmpty);
            k_2.f(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxNotMIsEmpty);
            k_2.f(this.txtDetail, androidxDatabindingViewDataBindingSafeUnboxMIsEmpty);
            k_2.f(this.txtNoVideo, androidxDatabindingViewDataBindingSafeUnboxMIsEmpty);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
