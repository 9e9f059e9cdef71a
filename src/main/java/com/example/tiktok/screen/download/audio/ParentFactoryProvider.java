/*
 * Chooses the ViewModelProvider.Factory for a ViewModel held in another owner's store. It calls
 * the owner producer on each invoke and uses that owner's default factory. It falls back to the
 * given fragment's default factory when the owner lacks one.
 */
package com.example.tiktok.screen.download.audio;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentFactoryProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public final Function0 ownerProducer;

  public ParentFactoryProvider(Function0 ownerProducer, Fragment fragment) {
    super(0);
    this.ownerProducer = ownerProducer;
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    HasDefaultViewModelProviderFactory factory;
    Object object = this.ownerProducer.invoke();
    // Example: a parent Fragment implements HasDefaultViewModelProviderFactory, so its own factory
    // is used. An owner that does not implement it leaves factory null and drops through to the
    // fallback.
    if (object instanceof HasDefaultViewModelProviderFactory) {
      factory = (HasDefaultViewModelProviderFactory)object;
    } else {
      factory = null;
    }
    ViewModelProvider.Factory factory1 = null;
    if (factory != null)
      factory1 = factory.getDefaultViewModelProviderFactory();
    // Also covers an owner whose default factory is null, not only owners without the interface.
    if (factory1 == null)
      factory1 = this.fragment.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory1, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
    return factory1;
  }
}
