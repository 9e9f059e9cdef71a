/*
 * Binds a download item row to one DownloadStatus value. The constructor maps the view tree into a
 * 32-slot array, passes 29 slots to DownloadDialogBinding, clears the tags on the bound views and
 * registers itself on the root. setViewModel() stores the status and sets bit 1, and
 * invalidateAll() sets bit 2; either schedules executeBindings(). That method snapshots and clears
 * the flags under the lock and, if either bit was set, rewrites the subtitle and every view's
 * visibility from the status.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.download.ui.DownloadBindings;
import app.media.DownloadStatus;
import app.ui.AppUtilsKt;
import com.example.tiktok.ui.DownloadProgressView;
import com.example.tiktok.BR;
import com.snapmate.tiktokdownloadernowatermark.R;

/**
 * Binding for a download item row. executeBindings() applies the DownloadStatus view model to the views, and
 * every view's visibility goes through setVisibleFor with one of a few mask constants.
 */
public final class VideoItemBinding extends DownloadDialogBinding {
    /**
     * Locates slots 23 to 31 by id. Slots 1 to 22 are not listed; mapBindings fills them from
     * those views' tags, which the constructor clears afterwards.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending work before the constructor's invalidateAll()
     * replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.top_gradient, 23);
        viewIdMap.put(R.id.parent_layout, 24);
        viewIdMap.put(R.id.card_video_cv, 25);
        viewIdMap.put(R.id.audio_img, 26);
        viewIdMap.put(R.id.play_img, 27);
        // Slot 28 is cast to AppCompatTextView.
        viewIdMap.put(R.id.title, 28);
        viewIdMap.put(R.id.user_name, 29);
        viewIdMap.put(R.id.duration_time_txt, 30);
        viewIdMap.put(R.id.bottom_gradient, 31);
    }

    public VideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 32 is one more than the highest slot, 31.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, null, viewIdMap));
    }

    /**
     * Slots 0, 24 and 25 (the root, parent_layout and card_video_cv) are mapped but not passed on;
     * the other 29 go by position, and the many View and AppCompatTextView parameters would accept
     * a swapped slot without a cast failure.
     */
    private VideoItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (AppCompatImageView) objects[26], (View) objects[31], (View) objects[11], (AppCompatTextView) objects[12], (AppCompatTextView) objects[10], (AppCompatTextView) objects[14], (AppCompatTextView) objects[17],
                (AppCompatTextView) objects[21], (AppCompatImageView) objects[22], (View) objects[19], (AppCompatTextView) objects[20], (ConstraintLayout) objects[1], (DownloadProgressView) objects[5], (AppCompatTextView) objects[30], (AppCompatImageView) objects[2],
                (AppCompatTextView) objects[3], (View) objects[7], (View) objects[9], (View) objects[15], (View) objects[18], (View) objects[8],
                (AppCompatTextView) objects[4], (AppCompatImageView) objects[27], (AppCompatTextView) objects[6],
                (View) objects[13], (View) objects[16], (AppCompatTextView) objects[28], (View) objects[23],
                (AppCompatTextView) objects[29]);
        // Clears the tags of the 22 views that executeBindings() updates; the root's tag is
        // cleared among them.
        this.bottomBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.sizeText.setTag(null);
        this.speedText.setTag(null);
        this.etaText.setTag(null);
        this.closeIcon.setTag(null);
        this.dividerTop.setTag(null);
        this.statusText.setTag(null);
        this.progressContainer.setTag(null);
        this.progressView.setTag(null);
        this.actionIcon.setTag(null);
        this.actionText.setTag(null);
        this.separator1.setTag(null);
        this.separator2.setTag(null);
        this.separator3.setTag(null);
        this.separator4.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.separator5.setTag(null);
        this.footerText.setTag(null);
        this.footerLabel.setTag(null);
        this.footerDivider.setTag(null);
        this.footerSeparator.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 2 so the first executeBindings() applies the current status.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A status that arrives after the snapshot above leaves bit 1 set, so the next pass
        // applies it.
        DownloadStatus status = this.viewModel;
        // Bit 1 is set by setViewModel and bit 2 by invalidateAll(). Either bit triggers a full re-apply.
        long statusDirty = flags & 3L;
        // Masks handed to setVisibleFor for each group of views.
        int separatorMask = 0;
        // The masks stay 0 when nothing is dirty, but they are only read under the same condition,
        // so the zero values never reach setVisibleFor.
        int mainMask = 0;
        int progressMask = 0;
        int footerLabelMask = 0;
        int detailMask = 0;
        int etaMask = 0;
        int actionMask = 0;
        // Worked example: right after construction dirtyFlags is 2, and 2 & 3 = 2, so the masks
        // are filled and every view is rewritten; with flags 0 the result is 0 and all views are
        // left as they are.
        if (statusDirty != 0L) {
            actionMask = 1048576;
            etaMask = 1;
            detailMask = 16777216;
            footerLabelMask = 69632;
            progressMask = 69648;
            mainMask = 1118224;
            separatorMask = 17895440;
        }

        if (statusDirty != 0L) {
            DownloadBindings.setVisibleFor(this.bottomBar, status, mainMask);
            DownloadBindings.setVisibleFor(this.titleText, status, mainMask);
            AppCompatTextView subtitle = this.subtitleText;
            int paddingDp;
            // Only PAUSED and ERROR select the resume look; any other status, including a null
            // view model, shows the pause text, color and icon.
            if (status != DownloadStatus.PAUSED && status != DownloadStatus.ERROR) {
                subtitle.setText(R.string.pause);
                subtitle.setTextColor(ContextCompat.getColor(subtitle.getContext(), R.color.item_catch_pause_color));
                subtitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_item_pause_icon, 0, 0, 0);
                Context context = subtitle.getContext();
                // Both branches use a 4 dp drawable padding, converted with the subtitle's context
                // and applied once after the branch.
                paddingDp = AppUtilsKt.dpToPx(context, 4.0F);
            } else {
                subtitle.setText(R.string.resume);
                subtitle.setTextColor(ContextCompat.getColor(subtitle.getContext(), R.color.item_catch_resume_color));
                subtitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_item_resume_icon, 0, 0, 0);
                Context context = subtitle.getContext();
                paddingDp = AppUtilsKt.dpToPx(context, 4.0F);
            }

            subtitle.setCompoundDrawablePadding(paddingDp);
            DownloadBindings.setVisibleFor(this.subtitleText, status, mainMask);
            DownloadBindings.setVisibleFor(this.sizeText, status, detailMask);
            DownloadBindings.setVisibleFor(this.speedText, status, detailMask);
            // etaText and closeIcon receive the same status and etaMask, as actionIcon and
            // actionText do with actionMask.
            DownloadBindings.setVisibleFor(this.etaText, status, etaMask);
            DownloadBindings.setVisibleFor(this.closeIcon, status, etaMask);
            DownloadBindings.setVisibleFor(this.dividerTop, status, detailMask);
            DownloadBindings.setVisibleFor(this.statusText, status, detailMask);
            DownloadBindings.setVisibleFor(this.progressContainer, status, mainMask);
            DownloadBindings.setVisibleFor(this.progressView, status, progressMask);
            DownloadBindings.setVisibleFor(this.actionIcon, status, actionMask);
            DownloadBindings.setVisibleFor(this.actionText, status, actionMask);
            DownloadBindings.setVisibleFor(this.separator1, status, separatorMask);
            DownloadBindings.setVisibleFor(this.separator2, status, mainMask);
            DownloadBindings.setVisibleFor(this.separator3, status, detailMask);
            DownloadBindings.setVisibleFor(this.separator4, status, detailMask);
            DownloadBindings.setVisibleFor(this.separator5, status, mainMask);
            // footerText is the only view whose text comes from setStatusText; it shares
            // progressMask with progressView.
            DownloadBindings.setStatusText(this.footerText, status);
            DownloadBindings.setVisibleFor(this.footerText, status, progressMask);
            DownloadBindings.setVisibleFor(this.footerLabel, status, footerLabelMask);
            DownloadBindings.setVisibleFor(this.footerDivider, status, detailMask);
            DownloadBindings.setVisibleFor(this.footerSeparator, status, detailMask);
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
            // Writes 2 rather than OR-ing it in, which clears a pending bit 1; the next pass still
            // applies the current status because bit 2 alone triggers the same full re-apply.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable DownloadStatus viewModel) {
        // The value is stored before bit 1 is set, so the next executeBindings() reads the new status.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies registered property callbacks of BR.viewModel before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any id other than BR.viewModel returns false. For BR.viewModel, a null passes
            // through as a null status, while an object that is not a DownloadStatus throws
            // ClassCastException.
            setViewModel((DownloadStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}
