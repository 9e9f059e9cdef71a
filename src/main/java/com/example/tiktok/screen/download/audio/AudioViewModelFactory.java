/*
 * A ViewModelProvider.Factory that builds AudioViewModel from the application and the parent's
 * DownloadViewModel. It keeps both references until creation and rejects any other requested
 * class.
 */
package com.example.tiktok.screen.download.audio;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.tiktok.BaseApplication;
import com.example.tiktok.screen.download.DownloadViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AudioViewModelFactory implements ViewModelProvider.Factory {
  private final BaseApplication application;

  private final DownloadViewModel downloadViewModel;

  public AudioViewModelFactory(BaseApplication application, DownloadViewModel downloadViewModel) {
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(downloadViewModel, "downloadViewModel");
    this.application = application;
    this.downloadViewModel = downloadViewModel;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    // isAssignableFrom also accepts supertypes: create(ViewModel.class) returns an AudioViewModel,
    // while an unrelated class reaches the exception below.
    if (modelClass.isAssignableFrom(AudioViewModel.class))
      return (T)new AudioViewModel(this.application, this.downloadViewModel);
    throw new IllegalArgumentException("Unknown ViewModel class");
  }
}
