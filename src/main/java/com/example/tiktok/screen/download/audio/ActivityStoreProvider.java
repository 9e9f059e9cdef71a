/*
 * A zero-argument function that returns the hosting activity's ViewModelStore. AudioFragment uses
 * it so that its MainActivityViewModel is shared through the activity's store.
 */
package com.example.tiktok.screen.download.audio;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public ActivityStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    // Resolved on each invoke; requireActivity throws IllegalStateException if the fragment is
    // detached.
    ViewModelStore owner = this.fragment.requireActivity().getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(owner, "requireActivity().viewModelStore");
    return owner;
  }
}
