/*
 * Holds one row of an image list: bindView loads the given path into the row's image view through
 * ImageBinder and sets a click handler that passes that same path to the listener given at
 * construction. Because holders are recycled, bindView must run for each item shown so the row
 * reports the path it displays.
 */
package com.example.tiktok.screen.download.image.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.databinding.DownloadImageItemBinding;

import images.ImageBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadImageViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    @NonNull
    private final DownloadImageItemBinding binding;
    @NonNull
    private final Function1<String, Unit> listener;

    public DownloadImageViewHolder(@NonNull DownloadImageItemBinding binding, @NonNull Function1<? super String, Unit> listener) {
        super(binding.getRoot());
        this.binding = binding;
        // The cast only narrows the declared wildcard type, and the listener is only ever invoked
        // with a String here.
        this.listener = (Function1<String, Unit>) listener;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public final void bindView(@NonNull String imagePath) {
        AppCompatImageView image = binding.image;
        ImageBinder.loadImage(image, imagePath);
        // The click listener is replaced on every bind, so a recycled holder never reports the
        // path of the item it showed before.
        binding.clickBound.setOnClickListener(view -> listener.invoke(imagePath));
    }

}
