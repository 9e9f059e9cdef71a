/*
 * Chooses the factory for a view model kept in another owner's store: the owner's default factory
 * when it offers one, otherwise the fragment's default factory. The owner is produced anew on
 * every call, so the choice follows whatever the producer returns at that moment.
 */
package com.example.tiktok.screen.download.video;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    @NonNull
    public final ViewModelProvider.Factory invoke() {
        Object owner = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory ownerWithFactory;
        // An owner that only holds a store and offers no default factory leaves ownerWithFactory
        // null, which sends it to the fragment fallback below.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            ownerWithFactory = null;
        }

        ViewModelProvider.Factory factory = null;
        if (ownerWithFactory != null) {
            factory = ownerWithFactory.getDefaultViewModelProviderFactory();
        }

        // Fall back to the fragment's own factory when the owner provides none
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }

    public OwnerViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
