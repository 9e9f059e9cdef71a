/*
 * Shows the fan page promotion row. Its visit button opens the fan page through
 * StatusTextFormatter using the root view's context.
 */
package com.example.tiktok.screen.home.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.databinding.HomeFanpageItemBinding;

import morelisteners.VideoMoreListener;

import utils.StatusTextFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FanPageViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);

    private static final void openFanPage(FanPageViewHolder fanPageViewHolder, View view) {
        Intrinsics.checkNotNullParameter(fanPageViewHolder, "this$0");
        // The root view's context is used because the static handler receives only the holder, and
        // this row has no item data to read.
        Context context = fanPageViewHolder.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        StatusTextFormatter.openFanPage(context);
    }

    // Entry point used by the visit button listener
    public static void onVisitClick(FanPageViewHolder holder, View view) {
        openFanPage(holder, view);
    }

    private final HomeFanpageItemBinding binding;

    public FanPageViewHolder(HomeFanpageItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Attached once in the constructor rather than on each bind, since the click does not
        // depend on any bound item.
        binding.visitBtn.setOnClickListener(new VideoMoreListener(this));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
