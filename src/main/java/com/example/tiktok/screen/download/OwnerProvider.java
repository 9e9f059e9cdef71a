/*
 * Returns the fragment it was built with, so that fragment serves as owner for both the store and
 * the factory.
 */
package com.example.tiktok.screen.download;

import androidx.fragment.app.Fragment;

import pg.k_2;

public final class OwnerProvider extends k_2 implements og.a_2 {
    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
