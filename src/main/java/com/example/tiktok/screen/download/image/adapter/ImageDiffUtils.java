/*
 * Compares image-path strings for DiffUtil: two entries count as the same item, and as unchanged,
 * exactly when their strings are equal, so an edited path appears as a removal plus an insertion.
 */
package com.example.tiktok.screen.download.image.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDiffUtils extends DiffUtil.ItemCallback<String> {
    @Override
    public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return Intrinsics.areEqual(newItem, oldItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return Intrinsics.areEqual(newItem, oldItem);
    }
}
