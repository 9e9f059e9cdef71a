/*
 * Shows one video search result row, with cover, duration and type label, and sends its taps to a
 * shared listener. bind stores the item in a field before it fills the views. The click handlers
 * read that field when they fire, so they always act on the item bound last. A row tap, a tap on
 * the more button or the video cover area, and a long press each end in the listener's audio,
 * video or more callback.
 */
package com.example.tiktok.screen.search.result.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.databinding.SearchTiktokVideoItemBinding;
import com.snapmate.tiktokdownloadernowatermark.R;

import text.TextBinder;

import image.ImageBinder;

import audioutil.AudioInfoUtils;

import java.util.Locale;

import searchmodel.SearchItem;

import listener.SearchItemListener;

import media.AudioInfo;

import app.ui.ClickListenerKt;

public final class SearchItemVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final SearchTiktokVideoItemBinding binding;
    private final SearchItemListener listener;
    /**
     * Null until the first bind; every click path checks it and does nothing while it is null.
     */
    private SearchItem.TikItem tikItem;

    public static final Companion Companion = new Companion();

    public final void bind(SearchItem.TikItem item) {
        tikItem = item;
        // Cover, duration and type label are filled only when the item is not audio, while the
        // title and author below are set in both cases.
        if (!item.audioInfo.isAudio) {
            ImageBinder.loadImageWithPlaceholder(binding.coverVideo, item.audioInfo.coverUrl, item.audioInfo.coverPlaceholder);
            TextBinder.bindDuration(binding.durationVideoTxt, item.audioInfo.duration);
            TextBinder.bindType(binding.type, AudioInfoUtils.typeLabel(item.audioInfo));
        }
        binding.title.setText(item.audioInfo.title);
        binding.author.setText(String.format(Locale.ENGLISH, binding.getRoot().getResources().getString(R.string.user_name_format), item.audioInfo.authorName));
        // The listeners are attached on each bind, and each new call replaces the previous
        // listeners on the same views.
        initOnClick();
        initLongClick();
    }

    public void onClick(View v) {
        SearchTiktokVideoItemBinding itemBinding = binding;
        AudioInfo item = tikItem != null ? tikItem.audioInfo : null;
        if (item == null) return;
        // getId is boxed, so a null view leaves viewId null and no callback runs. The more button
        // calls onMoreClick, and the video cover area calls onVideoClick.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == itemBinding.more.getId()) listener.onMoreClick.invoke(item);
        else if (viewId != null && viewId == itemBinding.coverBoundVideo.getId()) listener.onVideoClick.invoke(item);
    }

    public SearchItemVideoViewHolder(SearchTiktokVideoItemBinding binding, SearchItemListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    private void initLongClick() {
        binding.getRoot().setOnLongClickListener(v -> {
            if (tikItem != null) {
                listener.onMoreClick.invoke(tikItem.audioInfo);
            }
            // Returning true consumes the long press, so no plain click follows it.
            return true;
        });
    }

    private void initOnClick() {
        SearchTiktokVideoItemBinding binding = this.binding;
        binding.getRoot().setOnClickListener(v -> {
            // A row tap branches on isAudio: an audio item goes to onAudioClick and any other item
            // goes to onVideoClick, which is the same rule the audio row uses.
            if (tikItem != null) {
                AudioInfo info = tikItem.audioInfo;
                (info.isAudio ? listener.onAudioClick : listener.onVideoClick).invoke(info);
            }
        });
        // Clicks on these views are handled by onClick
        ClickListenerKt.setOnClickListeners(this, binding.more, binding.coverBoundVideo);
    }

    public final SearchTiktokVideoItemBinding getBinding() {
        return binding;
    }

    public final SearchItemListener getListener() {
        return listener;
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
