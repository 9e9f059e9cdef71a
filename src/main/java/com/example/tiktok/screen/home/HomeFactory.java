/*
 * Builds the home screen view model for a ViewModelProvider, handing it the image resources,
 * catcher, download manager and application kept since construction.
 */
package com.example.tiktok.screen.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import images.ImageResources;

import catcher.Catcher;

import kotlin.jvm.internal.Intrinsics;

import downloadmanager.DownloadManager;

public final class HomeFactory implements ViewModelProvider.Factory {

    private final ImageResources imageResource;
    private final Catcher catcher;
    private final DownloadManager downloadManager;
    private final Application app;

    public HomeFactory(
            ImageResources imageResource,
            Catcher catcher,
            DownloadManager downloadManager,
            Application app
    ) {
        Intrinsics.checkNotNullParameter(imageResource, "imageResource");
        Intrinsics.checkNotNullParameter(catcher, "catcher");
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        Intrinsics.checkNotNullParameter(app, "app");

        this.imageResource = imageResource;
        this.catcher = catcher;
        this.downloadManager = downloadManager;
        this.app = app;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom passes when modelClass is HomeViewModel or one of its supertypes; any
        // other class gets an IllegalArgumentException instead of a view model.
        if (!modelClass.isAssignableFrom(HomeViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        // A new view model is made on each call, and the provider decides whether to keep and
        // reuse it; the cast back to T is unchecked.
        return (T) new HomeViewModel(imageResource, catcher, downloadManager, app);
    }
}
