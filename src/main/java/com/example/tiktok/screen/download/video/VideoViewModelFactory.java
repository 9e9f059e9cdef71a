/*
 * Creates VideoViewModel instances from the application and the DownloadViewModel passed at
 * construction, so every VideoViewModel it builds works against that same shared download state. A
 * request for any other class raises IllegalArgumentException.
 */
package com.example.tiktok.screen.download.video;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.tiktok.BaseApplication;
import com.example.tiktok.screen.download.DownloadViewModel;

public final class VideoViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    private final BaseApplication application;

    @NonNull
    private final DownloadViewModel downloadViewModel;

    public VideoViewModelFactory(@NonNull BaseApplication application, @NonNull DownloadViewModel downloadViewModel) {
        this.application = application;
        this.downloadViewModel = downloadViewModel;
    }

    public @NonNull <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes of VideoViewModel, such as ViewModel itself,
        // and those requests receive a VideoViewModel as well.
        if (modelClass.isAssignableFrom(VideoViewModel.class)) {
            ViewModel viewModel = new VideoViewModel(this.application, this.downloadViewModel);
            return (T) viewModel;
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
