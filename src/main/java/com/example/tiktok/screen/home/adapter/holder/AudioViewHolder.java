/*
 * Shows one audio entry on the home list and routes its buttons to the view model or the item
 * listener. build stores the item, fills artwork and text from its media content, attaches the
 * button listeners and then applies the download state and progress. updateState and
 * updateProgress can also be called on their own for partial refreshes. The click handlers read
 * the stored audioItem at click time, so they act on the item bound last and do nothing while it
 * or its download info is null. Delete and stop first open a confirm dialog and act only through
 * the action handed to it.
 */
package com.example.tiktok.screen.home.adapter.holder;

import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.databinding.HomeAudioItemBinding;
import com.example.tiktok.screen.BaseCatcherViewModel;
import com.snapmate.tiktokdownloadernowatermark.R;

import kotlin.Unit;

import textbinding.TextBinder;

import utils.ImageBinder;

import java.util.Arrays;
import java.util.Locale;

import clicklisteners.AudioActionListener;
import clicklisteners.DeleteActionListener;
import clicklisteners.PauseActionListener;

import catchmodel.CatchContent;
import catchmodel.CatchResult;
import catchmodel.DownloadState;
import catchmodel.HomeItemUtils;
import catchmodel.MediaInfo;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import downloads.AudioInfo;
import downloads.DownloadVideoUtils;

import dialogs.DialogUtils;

import itemlisteners.VideoItemListener;

public final class AudioViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);

    /**
     * Runs when the delete dialog is confirmed. It uses the item that was bound when the dialog
     * was opened.
     */
    private static final class DeleteAudioAction extends Lambda implements Function0 {

        /**
         * This snapshot is taken when the dialog opens, so rebinding the holder to another row
         * before confirming does not change which audio is passed to delete.
         */
        private final CatchResult.AdItem item;

        /**
         * Returns Unit because Function0 must return a value; with no item or no download info,
         * nothing is deleted.
         */
        public Object invoke() {
            CatchResult.AdItem chItem = item;
            if (chItem != null) {
                final AudioInfo audioInfo = chItem.download;
                if (audioInfo != null) {
                    audioHolder.baseViewModel.delete(audioHolder.activity, audioInfo);
                }
            }

            return Unit.INSTANCE;
        }

        DeleteAudioAction(AudioViewHolder audioHolder) {
            super(0);
            this.audioHolder = audioHolder;
            this.item = audioHolder.getAudioItem();
        }

        private final AudioViewHolder audioHolder;

    }

    /**
     * Only opens the confirm dialog. The delete itself happens later in DeleteAudioAction.invoke,
     * which uses the same activity for the view model call.
     */
    private static final void onDelete(final AudioViewHolder audioHolder, View view) {
        Intrinsics.checkNotNullParameter(audioHolder, "this$0");
        DialogUtils.showConfirmDialog(audioHolder.activity, R.string.do_you_want_to_delete_this_audio, new DeleteAudioAction(audioHolder));
    }

    private static final void onPlayAudio(AudioViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        CatchResult.AdItem chItem = holder.audioItem;
        if (chItem != null) {
            final AudioInfo audioInfo = chItem.download;
            if (audioInfo != null) {
                holder.listener.onPlayAudioClicked(audioInfo);
            }
        }
    }

    private static final void onPauseResume(AudioViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        CatchResult.AdItem chItem = holder.audioItem;
        if (chItem != null) {
            final AudioInfo audioInfo = chItem.download;
            if (audioInfo != null) {
                // pauseOrResume is only given the download info; which way it toggles is left to
                // the view model.
                holder.baseViewModel.pauseOrResume(audioInfo);
            }
        }
    }

    private static final void onDownload(AudioViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        CatchResult.AdItem chItem = holder.audioItem;
        // Unlike the other handlers, this one reads the media from the item's content rather than
        // from download, and it does nothing for content that is not MediaContent.
        CatchContent chContent = null;
        if (chItem != null) {
            chContent = chItem.content;
        }
        if (chContent instanceof CatchContent.MediaContent) {
            MediaInfo mediaInfo = ((CatchContent.MediaContent) chContent).media;
            if (mediaInfo != null) {
                holder.listener.onDownloadClicked(mediaInfo);
            }
        }
    }

    /**
     * Ends in the same onPlayAudioClicked call as onPlayAudio, so the set button and the play
     * image both hand the listener the download info.
     */
    private static final void onPlay(AudioViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        CatchResult.AdItem chItem = holder.audioItem;
        if (chItem != null) {
            final AudioInfo audioInfo = chItem.download;
            if (audioInfo != null) {
                holder.listener.onPlayAudioClicked(audioInfo);
            }
        }
    }

    private static final void onShare(AudioViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        CatchResult.AdItem chItem = holder.audioItem;
        if (chItem != null) {
            final AudioInfo audioInfo = chItem.download;
            if (audioInfo != null) {
                holder.listener.onShareDataClicked(audioInfo);
            }
        }
    }

    // Entry points used by the click listener classes
    public static void onDeleteClick(AudioViewHolder holder, View view) {
        onDelete(holder, view);
    }

    public static void onPlayImgClick(AudioViewHolder holder, View view) {
        onPlayAudio(holder, view);
    }

    public static void onPauseResumeClick(AudioViewHolder holder, View view) {
        onPauseResume(holder, view);
    }

    public static void onDownloadClick(AudioViewHolder holder, View view) {
        onDownload(holder, view);
    }

    public static void onSetClick(AudioViewHolder holder, View view) {
        onPlay(holder, view);
    }

    public static void onStopDownloadClick(AudioViewHolder holder, View view) {
        onStopDownload(holder, view);
    }

    public static void onShareClick(AudioViewHolder holder, View view) {
        onShare(holder, view);
    }

    /**
     * Null until build or updateProgress first runs, and it can be cleared through setAudioItem;
     * every handler checks it on each click.
     */
    @Nullable
    private CatchResult.AdItem audioItem;

    private final ComponentActivity activity;
    private final HomeAudioItemBinding binding;
    private final BaseCatcherViewModel baseViewModel;
    private final VideoItemListener listener;

    /**
     * Only MediaContent fills the views. Any other content leaves artwork, title, user name and
     * duration as the previously bound item left them, which matters because holders are reused.
     */
    private final void initView(CatchResult.AdItem catchItem) {
        CatchContent content = catchItem.content;
        if (content instanceof CatchContent.MediaContent) {
            MediaInfo mediaInfo = ((CatchContent.MediaContent) content).media;
            AppCompatImageView audioImg = binding.audioImg;
            Intrinsics.checkNotNullExpressionValue(audioImg, "binding.audioImg");
            ImageBinder.loadImage(audioImg, mediaInfo.thumbnail);
            binding.title.setText(mediaInfo.title);
            binding.userName.setText(mediaInfo.userName);
            AppCompatTextView durationTimeTxt = binding.durationTimeTxt;
            Intrinsics.checkNotNullExpressionValue(durationTimeTxt, "binding.durationTimeTxt");
            TextBinder.bindText(durationTimeTxt, mediaInfo.duration);
        }
    }

    /**
     * audioItem is set first so that the listeners attached next, and the dialogs they open, read
     * this item. updateState runs last because it also sets progress from the same item.
     */
    public final void build(CatchResult.AdItem catchItem) {
        Intrinsics.checkNotNullParameter(catchItem, "catchItem");
        this.audioItem = catchItem;
        initView(catchItem);
        initOnClick();
        updateState(catchItem);
    }

    public final void updateProgress(CatchResult.AdItem catchItem) {
        Intrinsics.checkNotNullParameter(catchItem, "catchItem");
        final HomeAudioItemBinding binding = this.binding;
        // Stores the item as well, so a progress-only refresh also updates what the click handlers
        // act on.
        audioItem = catchItem;
        final AudioInfo audioInfo = catchItem.download;
        // Without download info nothing here changes, so the bar and text keep whatever the
        // previous item showed.
        if (audioInfo != null) {
            // A pending download shows an indeterminate bar and returns early, leaving the percent
            // text as it was.
            if (HomeItemUtils.getState(catchItem) == DownloadState.PENDING) {
                binding.downloadingProgress.setIndeterminate(true);
                return;
            }
            binding.downloadingProgress.setIndeterminate(false);
            TextView progressPercentTxt;
            // While downloading, the bar and the text both show getProgress. For example, progress
            // 42 and the string "%" are passed as the two format arguments of the percent_string
            // resource.
            if (DownloadVideoUtils.isDownloading(audioInfo)) {
                binding.downloadingProgress.setProgress(DownloadVideoUtils.getProgress(audioInfo));
                progressPercentTxt = binding.progressPercentTxt;
                Locale locale = Locale.getDefault();
                String percentFormat = activity.getString(R.string.percent_string);
                Intrinsics.checkNotNullExpressionValue(percentFormat, "activity.getString(R.string.percent_string)");
                String formatted = String.format(locale, percentFormat, Arrays.copyOf(new Object[]{Integer.valueOf(DownloadVideoUtils.getProgress(audioInfo)), "%"}, 2));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
                progressPercentTxt.setText(formatted);
                return;
            }
            // When not downloading, the text shows fileSize through Formatter.formatShortFileSize
            // and the bar keeps its last value.
            progressPercentTxt = binding.progressPercentTxt;
            String fileSize = Formatter.formatShortFileSize(progressPercentTxt.getContext(), audioInfo.fileSize);
            progressPercentTxt.setText(fileSize);
            return;
        }
    }

    @Nullable
    public final CatchResult.AdItem getAudioItem() {
        return audioItem;
    }

    public final void setAudioItem(@Nullable CatchResult.AdItem adItem) {
        audioItem = adItem;
    }

    /**
     * Confirm action for stopping a download. Like DeleteAudioAction, it snapshots the bound item
     * when the dialog opens and, when invoked, passes that item's download info to the view
     * model's delete.
     */
    private final static class InitOnClick extends Lambda implements Function0 {

        private final CatchResult.AdItem item;

        public Object invoke() {
            CatchResult.AdItem chItem = item;
            if (chItem != null) {
                final AudioInfo audioInfo = chItem.download;
                if (audioInfo != null) {
                    audioHolder.baseViewModel.delete(audioHolder.activity, audioInfo);
                }
            }

            return Unit.INSTANCE;
        }

        public InitOnClick(AudioViewHolder audioHolder) {
            super(0);
            this.audioHolder = audioHolder;
            this.item = audioHolder.getAudioItem();
        }

        private final AudioViewHolder audioHolder;

    }

    /**
     * Opens the stop-downloading confirm dialog; nothing is removed until the dialog runs
     * InitOnClick.
     */
    private static final void onStopDownload(final AudioViewHolder audioHolder, View it) {
        Intrinsics.checkNotNullParameter(audioHolder, "this$0");
        DialogUtils.showConfirmDialog(audioHolder.activity, R.string.do_you_want_to_stop_downloading_this_audio, new InitOnClick(audioHolder));
    }

    /**
     * New listeners are created on each build. Each one holds this holder rather than an item, so
     * the handlers always read the current audioItem.
     */
    private final void initOnClick() {
        final HomeAudioItemBinding audioBinding = binding;
        audioBinding.downloadBtn.setOnClickListener(new AudioActionListener(this, 0));
        audioBinding.pauseResumeBtn.setOnClickListener(new PauseActionListener(this, 0));
        audioBinding.deleteBtn.setOnClickListener(new DeleteActionListener(this, 0));
        audioBinding.setBtn.setOnClickListener(new AudioActionListener(this, 1));
        audioBinding.shareBtn.setOnClickListener(new PauseActionListener(this, 1));
        audioBinding.downloadedDeleteBtn.setOnClickListener(new DeleteActionListener(this, 1));
        audioBinding.playImg.setOnClickListener(new AudioActionListener(this, 2));
    }

    public final void updateState(CatchResult.AdItem catchItem) {
        Intrinsics.checkNotNullParameter(catchItem, "catchItem");
        // The state from HomeItemUtils is handed to the layout binding before progress is
        // refreshed for the same item.
        binding.setState(HomeItemUtils.getState(catchItem));
        updateProgress(catchItem);
    }

    /**
     * The activity is kept for dialogs, string resources and the view model's delete call; the
     * listener receives play, share and download requests.
     */
    public AudioViewHolder(ComponentActivity activity, HomeAudioItemBinding binding, BaseCatcherViewModel baseViewModel, VideoItemListener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(baseViewModel, "baseViewModel");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.activity = activity;
        this.binding = binding;
        this.baseViewModel = baseViewModel;
        this.listener = listener;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
