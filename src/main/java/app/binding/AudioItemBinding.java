/*
 * Declares the views and the two nullable variables, item and playing, for the audio share item
 * layout, and leaves the variable setters to a concrete subclass. Callers get an instance from
 * inflate, which inflates fragment_share_audio through the data binding runtime. The constructor
 * only stores the views it is handed, so the caller decides which layout view lands in which
 * field. The variables are public, but only the setters mark the binding dirty and request a
 * rebind, so writes should go through setAudioItem and setPlaying.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.download4.DownloadInfo;

import com.example.tiktok.ui.audio.CircleProgressView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class AudioItemBinding extends ViewDataBinding {

    /**
     * NONE is assigned in the static block rather than inline, so it is not a compile-time
     * constant and is read from this class at run time.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final AppCompatImageView audioBgImage;
    @NonNull
    public final AppCompatImageView playPauseIcon;
    @NonNull
    public final AppCompatTextView copyBtn;
    @NonNull
    public final AppCompatTextView deleteBtn;
    @NonNull
    public final AppCompatTextView atText;
    @NonNull
    public final View lineBetweenItemCopyToShare;
    @NonNull
    public final View lineBetweenItemSetToCopy;
    @NonNull
    public final View lineBetweenShareToDelete;
    @NonNull
    public final View lineSeparator;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleProgressView progressView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView setButton;
    @NonNull
    public final AppCompatTextView shareText;
    @NonNull
    public final AppCompatTextView deleteText;
    @NonNull
    public final AppCompatTextView artistText;
    // variables
    @Nullable
    public DownloadInfo item;
    /**
     * playing stays null until setPlaying is called, and the subclass treats null the same as
     * false when it picks the icon.
     */
    @Nullable
    public Boolean playing;

    public AudioItemBinding(Object _bindingComponent, View _root, AppCompatImageView audioBgImage, AppCompatImageView playPauseIcon, AppCompatTextView copyBtn, AppCompatTextView deleteBtn, AppCompatTextView atText, View lineBetweenItemCopyToShare, View lineBetweenItemSetToCopy, View lineBetweenShareToDelete, View lineSeparator, FrameLayout frameContainer, ConstraintLayout rootLayout, CircleProgressView progressView, ProgressBar progressBar, AppCompatTextView setButton, AppCompatTextView shareText, AppCompatTextView deleteText, AppCompatTextView artistText) {
        // Passing 0 tells ViewDataBinding there are no observable local fields, so no property
        // listeners are registered for item or playing.
        super(_bindingComponent, _root, 0);
        this.audioBgImage = audioBgImage;
        this.playPauseIcon = playPauseIcon;
        this.copyBtn = copyBtn;
        this.deleteBtn = deleteBtn;
        this.atText = atText;
        this.lineBetweenItemCopyToShare = lineBetweenItemCopyToShare;
        this.lineBetweenItemSetToCopy = lineBetweenItemSetToCopy;
        this.lineBetweenShareToDelete = lineBetweenShareToDelete;
        this.lineSeparator = lineSeparator;
        this.frameContainer = frameContainer;
        this.rootLayout = rootLayout;
        this.progressView = progressView;
        this.progressBar = progressBar;
        this.setButton = setButton;
        this.shareText = shareText;
        this.deleteText = deleteText;
        this.artistText = artistText;
    }

    /**
     * Implementations store the item and request a rebind, so the views change on the next binding
     * pass rather than inside this call.
     */
    public abstract void setAudioItem(@Nullable DownloadInfo item);

    public abstract void setPlaying(@Nullable java.lang.Boolean playing);

    @NonNull
    public static AudioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the returned root is not added to root, which then only supplies
        // layout parameters; the component used is whatever DataBindingUtil holds as its default.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_audio, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
