/*
 * Supplies the hosting activity's default ViewModelProvider.Factory each time it is invoked.
 * requireActivity throws if the fragment is not attached when this runs.
 */
package com.example.tiktok.screen.download;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import pg.j_2;
import pg.k_2;

public final class DefaultFactoryProvider extends k_2 implements og.a_2 {
    public final Fragment fragment;

    public DefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        j_2.d(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
