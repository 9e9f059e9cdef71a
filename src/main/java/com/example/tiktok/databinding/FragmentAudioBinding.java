/*
 * Declares the typed view references and the one bindable variable, isEmpty, for the
 * fragment_audio layout, and leaves setIsEmpty to a subclass that schedules the view updates.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * fragment_audio layout id. The default binding component is filled in when the caller gives none.
 */
package com.example.tiktok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class FragmentAudioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconNoVideo;

  @NonNull
  public final CardView nativeEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtDetail;

  @NonNull
  public final AppCompatTextView txtNoVideo;

  /**
   * Holds the last value passed to setIsEmpty and is null until then; assigning it directly
   * records the value but schedules no rebind, because only setIsEmpty marks the binding dirty.
   */
  @Bindable
  public Boolean mIsEmpty;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects this binding tracks; the
   * audio implementation passes zero.
   */
  public FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconNoVideo, CardView nativeEmpty, RecyclerView recyclerView,
      AppCompatTextView txtDetail, AppCompatTextView txtNoVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconNoVideo = iconNoVideo;
    this.nativeEmpty = nativeEmpty;
    this.recyclerView = recyclerView;
    this.txtDetail = txtDetail;
    this.txtNoVideo = txtNoVideo;
  }

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * Delegates to the component overload below, which inflates with no parent and without
   * attaching.
   */
  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, null, false, component);
  }

  public static FragmentAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_audio; the layout id tells
    // ViewDataBinding which binding class to build for it.
    return (FragmentAudioBinding)bind(component, view, R.layout.fragment_audio);
  }
}
