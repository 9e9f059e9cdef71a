/*
 * Picks the factory for DownloadFragment's own view model. It asks the owner producer for the
 * owner and uses that owner's default factory when the owner has one. Otherwise it falls back to
 * the fragment's default factory. With OwnerProvider the owner is the fragment itself, so both
 * routes give the same factory.
 */
package com.example.tiktok.screen.download;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import pg.j_2;
import pg.k_2;

public final class FactoryProvider extends k_2 implements og.a_2 {
    public final og.a_2 ownerProducer;
    public final Fragment fragment;

    public FactoryProvider(og.a_2 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object invoke = this.ownerProducer.invoke();
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (invoke instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) invoke;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // Covers two cases: an owner that does not implement the interface, and one that returns a
        // null factory.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        j_2.d(defaultViewModelProviderFactory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
