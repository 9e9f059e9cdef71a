/*
 * Returns the hosting activity's ViewModelStore, so MainActivityViewModel is shared at activity
 * scope. requireActivity throws if the fragment is not attached.
 */
package com.example.tiktok.screen.download;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import pg.j_2;
import pg.k_2;

public final class ViewModelStoreProvider extends k_2 implements og.a_2 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        j_2.d(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
