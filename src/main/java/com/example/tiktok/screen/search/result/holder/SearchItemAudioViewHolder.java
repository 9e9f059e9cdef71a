/*
 * Shows one audio search result row and sends its taps to a shared listener. bind stores the item
 * in a field and fills the cover, title and author. The click handlers read that field when they
 * fire, so they act on the item bound most recently. A row tap, a tap on the more button or the
 * cover area, and a long press each end in the listener's audio, video or more callback.
 */
package com.example.tiktok.screen.search.result.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.databinding.SearchTiktokAudioItemBinding;
import com.snapmate.tiktokdownloadernowatermark.R;

import image.ImageBinder;

import java.util.Locale;

import searchmodel.SearchItem;

import listener.SearchItemListener;

import media.AudioInfo;

import app.ui.ClickListenerKt;

public final class SearchItemAudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final SearchTiktokAudioItemBinding binding;
    /**
     * Null until the first bind; every click path checks it and does nothing while it is null.
     */
    private SearchItem.TikItem tikItem;
    private final SearchItemListener listener;

    public static final Companion Companion = new Companion();

    public final void bind(SearchItem.TikItem item) {
        tikItem = item;
        if (item.audioInfo.isAudio) {
            ImageBinder.loadImage(binding.cover, item.audioInfo.coverUrl);
        }
        binding.title.setText(item.audioInfo.title);
        binding.author.setText(String.format(Locale.ENGLISH, binding.getRoot().getResources().getString(R.string.user_name_format), item.audioInfo.authorName));
        // The listeners are attached on each bind, and each new call replaces the previous
        // listeners on the same views.
        initOnClick();
        initLongClick();
    }

    public void onClick(View v) {
        SearchTiktokAudioItemBinding itemBinding = binding;
        AudioInfo item = tikItem != null ? tikItem.audioInfo : null;
        if (item == null) return;
        // getId is boxed, so a null view leaves viewId null and no callback runs. The more button
        // calls onMoreClick, and the cover area calls onAudioClick.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == itemBinding.more.getId()) listener.onMoreClick.invoke(item);
        else if (viewId != null && viewId == itemBinding.coverBound.getId()) listener.onAudioClick.invoke(item);
    }

    public SearchItemAudioViewHolder(SearchTiktokAudioItemBinding binding, SearchItemListener listener) {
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
        SearchTiktokAudioItemBinding binding = this.binding;
        binding.getRoot().setOnClickListener(v -> {
            // A row tap branches on isAudio: an audio item goes to onAudioClick and any other item
            // goes to onVideoClick.
            if (tikItem != null) {
                AudioInfo info = tikItem.audioInfo;
                (info.isAudio ? listener.onAudioClick : listener.onVideoClick).invoke(info);
            }
        });
        // Clicks on these views are handled by onClick
        ClickListenerKt.setOnClickListeners(this, binding.more, binding.coverBound);
    }

    public final SearchTiktokAudioItemBinding getBinding() {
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
