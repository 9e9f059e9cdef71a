/*
 * A zero-argument function that calls its owner producer on every invoke and returns that owner's
 * ViewModelStore. AudioFragment pairs it with FragmentProvider to scope AudioViewModel to the
 * fragment itself.
 */
package com.example.tiktok.screen.download.audio;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;

  public OwnerStoreProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public Object invoke() {
    // Throws ClassCastException if the producer returns something that is not a
    // ViewModelStoreOwner.
    ViewModelStore owner = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(owner, "ownerProducer().viewModelStore");
    return owner;
  }
}
