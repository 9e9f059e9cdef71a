/*
 * A zero-argument function that returns the fragment it was built with. AudioFragment uses it as
 * the store owner for its own AudioViewModel.
 */
package com.example.tiktok.screen.download.audio;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    return this.fragment;
  }
}
