/*
 * Keeps one shared instance that builds a new MainViewModelFactory each time it is invoked,
 * passing in the application's downloader. The cast fails unless
 * BaseApplication.Companion.getInstance returns a BaseApplication.
 */
package com.example.tiktok.screen.download;

import com.example.tiktok.BaseApplication;
import com.example.tiktok.activities.MainViewModelFactory;

import pg.k_2;

public final class MainViewModelFactoryProvider extends k_2 implements og.a_2 {
    public static final MainViewModelFactoryProvider INSTANCE = new MainViewModelFactoryProvider();

    public MainViewModelFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MainViewModelFactory(((BaseApplication) BaseApplication.Companion.getInstance()).getDownloader());
    }
}
