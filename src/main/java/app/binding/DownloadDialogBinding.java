/*
 * Declares the data-binding holder for a dialog-style layout, with one public final reference per
 * view plus a DownloadStatus variable slot. A concrete subclass must pass every view to the
 * constructor and implement setViewModel. Callers normally get an instance from inflate rather
 * than calling the constructor. The superclass receives a local field count of zero, so this
 * binding registers no observable fields of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.media.DownloadStatus;

import com.example.tiktok.ui.DownloadProgressView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class DownloadDialogBinding extends ViewDataBinding {

    /**
     * Constant zero, assigned in the static block below rather than at the declaration.
     */
    public static final int NO_FLAGS;

    /**
     * DownloadStatus read by the layout expressions; it may be null, since setViewModel accepts
     * null.
     */
    public DownloadStatus viewModel;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final View bottomBar;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatTextView authorTxt;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ConstraintLayout progressContainer;

    @NonNull
    public final AppCompatImageView audioImg;

    @NonNull
    public final View shade;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatTextView speedText;

    @NonNull
    public final AppCompatTextView etaText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final DownloadProgressView progressView;

    @NonNull
    public final AppCompatTextView durationTimeTxt;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View separator3;

    @NonNull
    public final View separator4;

    @NonNull
    public final View separator5;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatImageView footerIcon;

    @NonNull
    public final AppCompatTextView footerLabel;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final View footerSeparator;

    @NonNull
    public final AppCompatTextView titleTxt;

    static {
        NO_FLAGS = 0;
    }

    public DownloadDialogBinding(
            Object o,
            View view,
            AppCompatImageView audioImg,
            View shade,
            View bottomBar,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView sizeText,
            AppCompatTextView speedText,
            AppCompatTextView etaText,
            AppCompatImageView closeIcon,
            View dividerTop,
            AppCompatTextView statusText,
            ConstraintLayout progressContainer,
            DownloadProgressView progressView,
            AppCompatTextView durationTimeTxt,
            AppCompatImageView actionIcon,
            AppCompatTextView actionText,
            View separator1,
            View separator2,
            View separator3,
            View separator4,
            View separator5,
            AppCompatTextView footerText,
            AppCompatImageView footerIcon,
            AppCompatTextView footerLabel,
            View footerDivider,
            View footerSeparator,
            AppCompatTextView titleTxt,
            View bottomDivider,
            AppCompatTextView authorTxt) {
        // Zero local observable fields, so the base class sets up no field listeners for this
        // binding.
        super(o, view, 0);
        // Parameters come in a different order from the field declarations above, so a subclass
        // must pass views in exactly this sequence; swapping two same-typed views, such as two of
        // the many text views, compiles without error and only shows at run time.
        this.audioImg = audioImg;
        this.shade = shade;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sizeText = sizeText;
        this.speedText = speedText;
        this.etaText = etaText;
        this.closeIcon = closeIcon;
        this.dividerTop = dividerTop;
        this.statusText = statusText;
        this.progressContainer = progressContainer;
        this.progressView = progressView;
        this.durationTimeTxt = durationTimeTxt;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.separator5 = separator5;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.footerLabel = footerLabel;
        this.footerDivider = footerDivider;
        this.footerSeparator = footerSeparator;
        this.titleTxt = titleTxt;
        this.bottomDivider = bottomDivider;
        this.authorTxt = authorTxt;
    }

    /**
     * Abstract, so the concrete binding decides how a new and possibly null DownloadStatus is
     * stored and when the layout is refreshed.
     */
    public abstract void setViewModel(@Nullable DownloadStatus viewModel);

    @NonNull
    public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the home_audio_item layout through the default binding component. attachToRoot
        // is passed straight through, so with true and a non-null root the new views are added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_audio_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
