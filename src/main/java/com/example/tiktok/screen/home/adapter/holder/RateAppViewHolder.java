/*
 * Shows the rate-the-app row with two buttons. The sad button opens a RateAppDialog for the item's
 * link, and the fun button logs an action and dismisses RateAppStore.Prompt. The listeners are
 * attached again on every build, so the sad button always uses the latest bound item.
 */
package com.example.tiktok.screen.home.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.databinding.HomeRateAppItemBinding;

import ratedialog.RateAppDialog;

import logging.ActionLogger;

import ratelisteners.VideoDeleteListener;

import catchmodel.CatchResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rating.RateAppStore;

public final class RateAppViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);

    /**
     * Takes the binding and the item rather than the holder, because the sad listener is built
     * with those two; the dialog is created with the link and the root view's context.
     */
    private static final void openRateLink(HomeRateAppItemBinding $this_with, CatchResult.RateAppItem $rate, View it) {
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        Intrinsics.checkNotNullParameter($rate, "$rate");
        Context context = $this_with.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "root.context");
        String texten = $rate.link;
        Intrinsics.checkNotNullParameter(texten, "link");
        new RateAppDialog(texten, context).show();
    }

    // Entry point used by the sad button listener
    public static void onSadClick(HomeRateAppItemBinding binding, CatchResult.RateAppItem rate, View view) {
        openRateLink(binding, rate, view);
    }

    /**
     * Needs no item data: it logs a fixed action code and then dismisses RateAppStore.Prompt.
     */
    private static final void onFunClick(View view) {
        ActionLogger.log(29);
        RateAppStore.Prompt.dismiss();
    }

    private final HomeRateAppItemBinding binding;

    public RateAppViewHolder(HomeRateAppItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void build(CatchResult.RateAppItem rate) {
        Intrinsics.checkNotNullParameter(rate, "rate");
        HomeRateAppItemBinding homeRateAppItemBinding = this.binding;
        // A new listener is made for each bind so that it carries this rate item; a listener from
        // an earlier bind is replaced.
        binding.sadBtn.setOnClickListener(new VideoDeleteListener(binding, rate));
        binding.funBtn.setOnClickListener(view -> onFunClick(view));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
