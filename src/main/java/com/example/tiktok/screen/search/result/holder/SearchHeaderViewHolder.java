/*
 * Shows a section header in the search results and sets its title to the audio label or the videos
 * label from string resources.
 */
package com.example.tiktok.screen.search.result.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.databinding.SearchHeaderItemBinding;
import com.snapmate.tiktokdownloadernowatermark.R;

import searchmodel.SearchItem;

public final class SearchHeaderViewHolder extends RecyclerView.ViewHolder {
    private final SearchHeaderItemBinding binding;

    public static final Companion Companion = new Companion();

    public final void bind(SearchItem.Header item) {
        // The item's isAudio flag picks the text: true gives R.string.audio and false gives
        // R.string.videos, both resolved through the row's own context.
        binding.title.setText(itemView.getContext().getString(item.isAudio ? R.string.audio : R.string.videos));
    }

    public SearchHeaderViewHolder(SearchHeaderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final SearchHeaderItemBinding getBinding() {
        return binding;
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
