/*
 * Tells RecyclerView's DiffUtil how download list entries compare. Video entries match by their
 * info id, other entries only by full equality, and contents are compared by equality. For a
 * matched video whose contents changed, getChangePayload gives the adapter a small int code naming
 * what changed, so the row can be partly rebound.
 */
package com.example.tiktok.screen.download.video.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import downloadlist.DownloadListItem;

import kotlin.jvm.internal.Intrinsics;

import downloads.AudioInfo;
import downloads.DownloadVideoUtils;

public final class VideoDiffUtils extends DiffUtil.ItemCallback<DownloadListItem> {

    @Override
    public boolean areItemsTheSame(DownloadListItem oldItem, DownloadListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        // Two video items count as the same row when their ids match, even if state or progress
        // differ; a header or a mixed pair falls back to equals.
        if (oldItem instanceof DownloadListItem.VideoItem && newItem instanceof DownloadListItem.VideoItem) {
            return Intrinsics.areEqual(((DownloadListItem.VideoItem) oldItem).info.id, ((DownloadListItem.VideoItem) newItem).info.id);
        }

        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Nullable
    @Override
    public Object getChangePayload(
            DownloadListItem oldItem, DownloadListItem newItem) {

        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        if (oldItem instanceof DownloadListItem.VideoItem && newItem instanceof DownloadListItem.VideoItem) {

            AudioInfo oldV = ((DownloadListItem.VideoItem) oldItem).info;
            AudioInfo newV = ((DownloadListItem.VideoItem) newItem).info;

            // State is checked before progress, so a change in both yields 2. For example, the
            // same state with progress going from 40 to 55 yields 1, and any other change yields
            // 3.
            if (oldV.state != newV.state) return 2;
            if (DownloadVideoUtils.getProgress(oldV) != DownloadVideoUtils.getProgress(newV)) return 1;

            return 3;
        }

        return null;
    }

    @Override
    public boolean areContentsTheSame(DownloadListItem oldItem, DownloadListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        return Intrinsics.areEqual(oldItem, newItem);
    }
}
