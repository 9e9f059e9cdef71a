/*
 * Abstract data binding base for the fragment_share_video layout. It holds the four bound
 * variables (isFree, isPremium, isSubscribed and model) as public fields, along with final
 * references to twenty views. NativeAdBinding implements the four setters to write these fields
 * and schedule a rebind, and its executeBindings reads the fields to update the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.download4.DownloadInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class VideoAdBaseBinding extends ViewDataBinding {

    /**
     * Written by NativeAdBinding's setters; its executeBindings treats a null value as false
     * through safeUnbox.
     */
    public Boolean isFree;
    public Boolean isPremium;
    public Boolean isSubscribed;
    /**
     * May be null; NativeAdBinding then gives the model-driven views null texts, a null image URL
     * and a duration of zero.
     */
    public DownloadInfo model;

    @NonNull
    public final AppCompatTextView durationTxt;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView titleTxt;

    @NonNull
    public final View topDivider;

    @NonNull
    public final AppCompatTextView subtitleTxt;
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatTextView ctaTxt;
    @NonNull
    public final View middleDivider;

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView adTitleTxt;
    @NonNull
    public final View adBodyDivider;
    @NonNull
    public final AppCompatTextView adSubtitleTxt;
    @NonNull
    public final View adFooterDivider;
    @NonNull
    public final AppCompatTextView adFooterTxt;
    @NonNull
    public final View adHeaderDivider;
    @NonNull
    public final AppCompatTextView adExtraTxt;
    @NonNull
    public final AppCompatTextView adActionTxt;
    @NonNull
    public final AppCompatImageView adIcon;

    public static final int DEFAULT_FLAGS = 0;

    /**
     * The parameter order must match the slot order a subclass passes, because two views of the
     * same type in swapped positions would still compile but bind the wrong views.
     */
    public VideoAdBaseBinding(Object bindingComponent, View dataBinding,
            AppCompatTextView durationTxt,
            CardView cardView,
            AppCompatTextView titleTxt,
            View topDivider,
            AppCompatTextView subtitleTxt,
            View bottomDivider,
            AppCompatTextView ctaTxt,
            View middleDivider,
            FrameLayout contentFrame,
            ConstraintLayout contentLayout,
            ProgressBar progressBar,
            AppCompatTextView adTitleTxt,
            View adBodyDivider,
            AppCompatTextView adSubtitleTxt,
            View adFooterDivider,
            AppCompatTextView adFooterTxt,
            View adHeaderDivider,
            AppCompatTextView adExtraTxt,
            AppCompatTextView adActionTxt,
            AppCompatImageView adIcon) {
        // A local field count of 0: the variables here are plain fields, not observed objects.
        super(bindingComponent, dataBinding, 0);
        this.durationTxt = durationTxt;
        this.cardView = cardView;
        this.titleTxt = titleTxt;
        this.topDivider = topDivider;
        this.subtitleTxt = subtitleTxt;
        this.bottomDivider = bottomDivider;
        this.ctaTxt = ctaTxt;
        this.middleDivider = middleDivider;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.adTitleTxt = adTitleTxt;
        this.adBodyDivider = adBodyDivider;
        this.adSubtitleTxt = adSubtitleTxt;
        this.adFooterDivider = adFooterDivider;
        this.adFooterTxt = adFooterTxt;
        this.adHeaderDivider = adHeaderDivider;
        this.adExtraTxt = adExtraTxt;
        this.adActionTxt = adActionTxt;
        this.adIcon = adIcon;
    }

    /**
     * Each setter accepts null, and in NativeAdBinding a null value for isFree, isPremium or
     * isSubscribed acts like false.
     */
    public abstract void setIsFree(@Nullable Boolean isFree);

    public abstract void setIsPremium(@Nullable Boolean isPremium);

    public abstract void setIsSubscribed(@Nullable Boolean isSubscribed);

    public abstract void setModel(@Nullable DownloadInfo model);

    /**
     * Inflates fragment_share_video through the data binding library with the default component;
     * when attachToRoot is true and root is non-null, the view is added to root.
     */
    @NonNull
    public static VideoAdBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
