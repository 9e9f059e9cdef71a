/*
 * Reads the ViewModelStore of the object the owner producer returns. The cast throws
 * ClassCastException when that object is not a ViewModelStoreOwner.
 */
package com.example.tiktok.screen.download;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import pg.j_2;
import pg.k_2;

public final class ViewModelStoreProducer extends k_2 implements og.a_2 {
    public final og.a_2 ownerProducer;

    public ViewModelStoreProducer(og.a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        j_2.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
