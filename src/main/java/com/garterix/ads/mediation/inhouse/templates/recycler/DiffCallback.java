/*
 * Wraps a caller's item callback so an AsyncListDiffer can compare mixed lists of ListItem
 * entries, where some entries hold data rows and others hold ad slots. When both entries carry a
 * non-negative position, the wrapped callback compares their data. When both hold an ad slot, they
 * are compared by presenter and by slot order. Any other pairing never matches.
 */
package com.garterix.ads.mediation.inhouse.templates.recycler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import items.ListItem;

/**
 * Each incoming Object is cast to ListItem, so the diffed list must contain only ListItem entries.
 */
public final class DiffCallback extends DiffUtil.ItemCallback {

    private final DiffUtil.ItemCallback itemCallback;

    @Override
    public final boolean areItemsTheSame(@NonNull Object obj, @NonNull Object obj2) {
        ListItem oldItem = (ListItem) obj;
        ListItem newItem = (ListItem) obj2;
        // Both entries must be data rows for the wrapped callback to be consulted.
        if (oldItem.position > -1 && newItem.position > -1) {
            return this.itemCallback.areItemsTheSame(oldItem.data, newItem.data);
        }
        // Two slots that both lack a presenter also match, because Objects.equals treats two nulls
        // as equal.
        if (oldItem.adItem != null && newItem.adItem != null) {
            return Objects.equals(oldItem.presenter, newItem.presenter);
        }
        return false;
    }

    @Override
    public final boolean areContentsTheSame(@NonNull Object obj, @NonNull Object obj2) {
        boolean z = false;
        ListItem oldItem = (ListItem) obj;
        ListItem newItem = (ListItem) obj2;
        if (oldItem.position > -1 && newItem.position > -1) {
            return this.itemCallback.areContentsTheSame(oldItem.data, newItem.data);
        }
        // submitList numbers slots 1, 2, 3 in list order, so a slot's contents change when its
        // ordinal shifts, for example when a slot ahead of it disappears.
        if (oldItem.adItem != null && newItem.adItem != null && oldItem.adItem.order == newItem.adItem.order) {
            z = true;
        }
        return z;
    }

    @Override
    @Nullable
    public final Object getChangePayload(@NonNull Object obj, @NonNull Object obj2) {
        ListItem oldItem = (ListItem) obj;
        ListItem newItem = (ListItem) obj2;
        // Ad slots never yield a payload, so a changed slot is always fully rebound.
        if (oldItem.position <= -1 || newItem.position <= -1) {
            return null;
        }
        return this.itemCallback.getChangePayload(oldItem.data, newItem.data);
    }

    public DiffCallback(DiffUtil.ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }
}
