/*
 * Holds final references to every view of one download row, rooted at a ConstraintLayout: icon,
 * action and badge images, the title, subtitle, detail, size, status, hint, percent and speed
 * texts, a DownloadProgressView and several spacer and divider Views. The constructor only copies
 * its 21 arguments into fields. getRoot returns rootView so the row works wherever a ViewBinding
 * is expected.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.tiktok.ui.DownloadProgressView;

import androidx.viewbinding.ViewBinding;

public final class DownloadItemBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final View bottomView;
    
    @NonNull
    public final AppCompatImageView actionIcon;
    
    @NonNull
    public final AppCompatImageView badgeImage;
    
    @NonNull
    public final AppCompatTextView detailText;
    
    @NonNull
    public final ConstraintLayout contentLayout;
    
    @NonNull
    public final View footerView;
    
    @NonNull
    public final AppCompatImageView iconImage;
    
    @NonNull
    public final View leftView;
    
    @NonNull
    public final View middleView;
    
    @NonNull
    public final AppCompatTextView percentText;
    
    @NonNull
    public final DownloadProgressView progressView;
    
    @NonNull
    public final View rightView;
    
    @NonNull
    public final View spacerView;
    
    @NonNull
    public final AppCompatTextView speedText;
    
    @NonNull
    public final AppCompatTextView statusText;
    
    @NonNull
    public final AppCompatTextView subtitleText;
    
    @NonNull
    public final AppCompatTextView hintText;
    
    @NonNull
    public final AppCompatTextView sizeText;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final View topView;
    
    /**
     * Parameter order differs from the field declaration order above: for example, iconImage is
     * second and titleText third. Many neighbours share a type, so swapping two Views or two text
     * views compiles yet binds the wrong widget.
     */
    public DownloadItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView iconImage,
        @NonNull AppCompatTextView titleText,
        @NonNull View topView,
        @NonNull View middleView,
        @NonNull AppCompatTextView subtitleText,
        @NonNull View bottomView,
        @NonNull AppCompatTextView detailText,
        @NonNull AppCompatImageView actionIcon,
        @NonNull AppCompatTextView sizeText,
        @NonNull ConstraintLayout contentLayout,
        @NonNull AppCompatTextView statusText,
        @NonNull View leftView,
        @NonNull AppCompatImageView badgeImage,
        @NonNull View rightView,
        @NonNull AppCompatTextView hintText,
        @NonNull DownloadProgressView progressView,
        @NonNull AppCompatTextView percentText,
        @NonNull AppCompatTextView speedText,
        @NonNull View footerView,
        @NonNull View spacerView
    ) {
        // Plain assignments with no checks. A null argument stays null here even though the
        // parameters are marked @NonNull.
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.topView = topView;
        this.middleView = middleView;
        this.subtitleText = subtitleText;
        this.bottomView = bottomView;
        this.detailText = detailText;
        this.actionIcon = actionIcon;
        this.sizeText = sizeText;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.leftView = leftView;
        this.badgeImage = badgeImage;
        this.rightView = rightView;
        this.hintText = hintText;
        this.progressView = progressView;
        this.percentText = percentText;
        this.speedText = speedText;
        this.footerView = footerView;
        this.spacerView = spacerView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same rootView object that was passed in, so callers adding it to a parent
        // attach the real row.
        return rootView;
    }
}
