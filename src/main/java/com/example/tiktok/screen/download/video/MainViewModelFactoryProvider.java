/*
 * Builds a fresh MainViewModelFactory on each call from the downloader held by the application
 * singleton. Since the provider keeps no state, one shared instance is exposed for reuse.
 */
package com.example.tiktok.screen.download.video;

import androidx.annotation.NonNull;

import com.example.tiktok.BaseApplication;
import app.callbacks.MainViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainViewModelFactoryProvider extends Lambda implements Function0 {
    public static final MainViewModelFactoryProvider instance = new MainViewModelFactoryProvider();

    @NonNull
    public final MainViewModelFactory invoke() {
        // The application instance is assumed to be a BaseApplication, so any other type makes
        // this cast throw.
        BaseApplication application = (BaseApplication) BaseApplication.Companion.getInstance();
        return new MainViewModelFactory(application.getDownloader());
    }

    public MainViewModelFactoryProvider() {
        super(0);
    }
}
