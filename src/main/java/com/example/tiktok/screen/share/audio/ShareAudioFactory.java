/*
 * Builds the shared-audio view model for a ViewModelProvider from the download manager, the audio
 * id and the autoplay flag given to the constructor.
 */
package com.example.tiktok.screen.share.audio;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import download.DownloadManager;

public final class ShareAudioFactory implements ViewModelProvider.Factory {
    private final DownloadManager downloadManager;
    private final String audioId;
    private final boolean isAutoPlay;

    public ShareAudioFactory(DownloadManager downloadManager, String audioId, boolean isAutoPlay) {
        this.downloadManager = downloadManager;
        this.audioId = audioId;
        this.isAutoPlay = isAutoPlay;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A request for ShareAudioViewModel, or for a supertype such as ViewModel.class, gets the
        // view model built with the stored arguments; any other class throws.
        if (modelClass.isAssignableFrom(ShareAudioViewModel.class)) {
            return (T) new ShareAudioViewModel(downloadManager, audioId, isAutoPlay);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
