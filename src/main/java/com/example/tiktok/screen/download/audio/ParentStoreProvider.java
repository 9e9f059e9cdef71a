/*
 * A zero-argument function that returns the ViewModelStore of whatever its producer yields.
 * AudioFragment passes it a parent-fragment getter, which places DownloadViewModel in the parent's
 * store.
 */
package com.example.tiktok.screen.download.audio;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentStoreProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;

  public ParentStoreProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public Object invoke() {
    // The producer runs on each invoke. A non-ViewModelStoreOwner result throws
    // ClassCastException.
    ViewModelStore owner = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(owner, "ownerProducer().viewModelStore");
    return owner;
  }
}
