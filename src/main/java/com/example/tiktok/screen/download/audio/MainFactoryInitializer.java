/*
 * A stateless singleton function that builds a fresh MainViewModelFactory from the application's
 * downloader each time it is invoked.
 */
package com.example.tiktok.screen.download.audio;

import com.example.tiktok.BaseApplication;
import app.callbacks.MainViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFactoryInitializer extends Lambda implements Function0 {

    public static final MainFactoryInitializer INSTANCE = new MainFactoryInitializer();

    @Override
    public Object invoke() {

        BaseApplication.Companion companion = BaseApplication.Companion;
        // BaseApplication's instance is looked up at invoke time, not when the singleton is
        // created.
        return new MainViewModelFactory(((BaseApplication) companion.getInstance()).getDownloader());
    }

    public MainFactoryInitializer() {
        super(0);
    }
}
