/*
 * Connects home_video_view_group_layout to the typed fields of HomeVideoViewGroupLayoutBinding. A
 * static table gives twenty-seven view IDs slots 1 to 27, and the public constructor fills a
 * twenty-eight-slot array by walking the root. The private constructor casts each slot to its
 * field type and passes it up. The layout has no variables or observable fields, so the only state
 * is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.example.tiktok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.snapmate.tiktokdownloadernowatermark.R;

public class HomeVideoViewGroupLayoutBindingImpl extends HomeVideoViewGroupLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are positions in the bindings array; slot 0 belongs to the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.download_btn, 1);
        sViewsWithIds.put(R.id.download_icon_img, 2);
        sViewsWithIds.put(R.id.download_txt, 3);
        sViewsWithIds.put(R.id.ad_view, 4);
        sViewsWithIds.put(R.id.downloading_layout, 5);
        sViewsWithIds.put(R.id.downloading_status, 6);
        sViewsWithIds.put(R.id.state_txt, 7);
        sViewsWithIds.put(R.id.status, 8);
        sViewsWithIds.put(R.id.percent, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.line_horizontal, 11);
        sViewsWithIds.put(R.id.pause_resume, 12);
        sViewsWithIds.put(R.id.pause_resume_txt, 13);
        sViewsWithIds.put(R.id.line_vertical, 14);
        sViewsWithIds.put(R.id.cancel, 15);
        sViewsWithIds.put(R.id.cancel_txt, 16);
        sViewsWithIds.put(R.id.play, 17);
        sViewsWithIds.put(R.id.play_txt, 18);
        sViewsWithIds.put(R.id.line_vertical_2, 19);
        sViewsWithIds.put(R.id.share, 20);
        sViewsWithIds.put(R.id.share_txt, 21);
        sViewsWithIds.put(R.id.line_vertical_3, 22);
        sViewsWithIds.put(R.id.delete, 23);
        sViewsWithIds.put(R.id.delete_txt, 24);
        sViewsWithIds.put(R.id.downloading_title, 25);
        sViewsWithIds.put(R.id.state_icon, 26);
        sViewsWithIds.put(R.id.title, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeVideoViewGroupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-eight slots hold the root plus twenty-seven mapped views; a smaller size would
        // leave no room for slot 27, title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private HomeVideoViewGroupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: ad_view at slot 4 comes first
        // and title at slot 27 last. progress at slot 10 must really be a DownloadProgressView, or
        // its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.example.tiktok.ui.DownloadProgressView) bindings[10]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can record this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so it reports pending bindings until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty, as there are no variables needing
                // separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any flag is set; the initial all-ones value counts as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Reports success for any variable ID while storing nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so false tells the caller not to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps it consistent with invalidateAll, which sets the flag
            // under the same lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
