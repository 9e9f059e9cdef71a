/*
 * Tells DiffUtil which search result rows match and when a matched row must be redrawn.
 */
package com.example.tiktok.screen.search.result;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import searchmodel.SearchItem;

public final class SearchDiff extends DiffUtil.ItemCallback<SearchItem> {
    @Override
    public boolean areItemsTheSame(SearchItem oldItem, SearchItem newItem) {
        if (oldItem instanceof SearchItem.TikItem && newItem instanceof SearchItem.TikItem) {
            // Media rows match by audio id alone, so a row whose id stays but whose title changes
            // is kept and rebound, not removed and inserted.
            return Objects.equals(((SearchItem.TikItem) oldItem).audioInfo.id, ((SearchItem.TikItem) newItem).audioInfo.id);
        }

        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(SearchItem oldItem, SearchItem newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
