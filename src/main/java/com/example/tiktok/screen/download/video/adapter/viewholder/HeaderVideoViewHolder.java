/*
 * Holds one section header row in the download list and shows a title chosen by the header item's
 * downloading flag.
 */
package com.example.tiktok.screen.download.video.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.databinding.DownloadVideoHeaderBinding;
import com.snapmate.tiktokdownloadernowatermark.R;

import downloadlist.DownloadListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderVideoViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);

    private final DownloadVideoHeaderBinding itemBinding;

    public HeaderVideoViewHolder(DownloadVideoHeaderBinding itemBinding) {
        super(itemBinding.getRoot());

        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");

        this.itemBinding = itemBinding;
    }

    public final void bindView(DownloadListItem.HeaderItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // A true flag shows the downloading string and false shows the downloaded string; the text
        // is read from resources through the item view's context on every bind.
        itemBinding.title.setText(itemView.getContext().getString(
                item.downloading ? R.string.downloading : R.string.downloaded
        ));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
