/*
 * Declares typed handles to the twenty-seven views of home_video_view_group_layout. Callers get an
 * instance from inflate or from bind. The inflate overloads without a component fetch
 * DataBindingUtil's default one, then inflate R.layout.home_video_view_group_layout through
 * inflateInternal. bind wraps a view already inflated from that layout. The constructor stores
 * views already located by a subclass, in exactly this parameter order.
 */
package com.example.tiktok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.DownloadProgressView;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class HomeVideoViewGroupLayoutBinding extends ViewDataBinding {
  /**
   * Held as an AppCompatTextView, so only text view methods are reachable on it without a cast.
   */
  @NonNull
  public final AppCompatTextView adView;

  /**
   * cancel, delete, pauseResume, play and share are plain View fields, so anything beyond View
   * methods such as visibility or click listeners needs a cast.
   */
  @NonNull
  public final View cancel;

  @NonNull
  public final AppCompatTextView cancelTxt;

  @NonNull
  public final View delete;

  @NonNull
  public final AppCompatTextView deleteTxt;

  @NonNull
  public final ConstraintLayout downloadBtn;

  @NonNull
  public final AppCompatImageView downloadIconImg;

  @NonNull
  public final AppCompatTextView downloadTxt;

  @NonNull
  public final ConstraintLayout downloadingLayout;

  @NonNull
  public final ConstraintLayout downloadingStatus;

  @NonNull
  public final ConstraintLayout downloadingTitle;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final View lineVertical2;

  @NonNull
  public final View lineVertical3;

  @NonNull
  public final View pauseResume;

  @NonNull
  public final AppCompatTextView pauseResumeTxt;

  @NonNull
  public final AppCompatTextView percent;

  @NonNull
  public final View play;

  @NonNull
  public final AppCompatTextView playTxt;

  /**
   * Typed as DownloadProgressView, so that class's own methods can be called without a cast.
   */
  @NonNull
  public final DownloadProgressView progress;

  @NonNull
  public final View share;

  @NonNull
  public final AppCompatTextView shareTxt;

  @NonNull
  public final AppCompatImageView stateIcon;

  @NonNull
  public final AppCompatTextView stateTxt;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A subclass must pass views in exactly this order. Many parameters share a type, such as View
   * or AppCompatTextView, so swapping two of them would still compile but wire the wrong views.
   */
  public HomeVideoViewGroupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView adView, View cancel, AppCompatTextView cancelTxt,
      View delete, AppCompatTextView deleteTxt, ConstraintLayout downloadBtn,
      AppCompatImageView downloadIconImg, AppCompatTextView downloadTxt,
      ConstraintLayout downloadingLayout, ConstraintLayout downloadingStatus,
      ConstraintLayout downloadingTitle, View lineHorizontal, View lineVertical,
      View lineVertical2, View lineVertical3, View pauseResume, AppCompatTextView pauseResumeTxt,
      AppCompatTextView percent, View play, AppCompatTextView playTxt, DownloadProgressView progress,
      View share, AppCompatTextView shareTxt, AppCompatImageView stateIcon,
      AppCompatTextView stateTxt, AppCompatTextView status, AppCompatTextView title) {
    // _localFieldCount sets how many observable fields the base class tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.cancel = cancel;
    this.cancelTxt = cancelTxt;
    this.delete = delete;
    this.deleteTxt = deleteTxt;
    this.downloadBtn = downloadBtn;
    this.downloadIconImg = downloadIconImg;
    this.downloadTxt = downloadTxt;
    this.downloadingLayout = downloadingLayout;
    this.downloadingStatus = downloadingStatus;
    this.downloadingTitle = downloadingTitle;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.lineVertical2 = lineVertical2;
    this.lineVertical3 = lineVertical3;
    this.pauseResume = pauseResume;
    this.pauseResumeTxt = pauseResumeTxt;
    this.percent = percent;
    this.play = play;
    this.playTxt = playTxt;
    this.progress = progress;
    this.share = share;
    this.shareTxt = shareTxt;
    this.stateIcon = stateIcon;
    this.stateTxt = stateTxt;
    this.status = status;
    this.title = title;
  }

  @NonNull
  public static HomeVideoViewGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component for the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeVideoViewGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoViewGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root is used only
    // for layout parameters.
    return ViewDataBinding.<HomeVideoViewGroupLayoutBinding>inflateInternal(inflater, R.layout.home_video_view_group_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeVideoViewGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<HomeVideoViewGroupLayoutBinding>inflateInternal(inflater, R.layout.home_video_view_group_layout, null, false, component);
  }

  public static HomeVideoViewGroupLayoutBinding bind(@NonNull View view) {
    // For a view that already holds this layout's hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVideoViewGroupLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from home_video_view_group_layout, since the base bind
    // selects the binding by that layout ID.
    return (HomeVideoViewGroupLayoutBinding)bind(component, view, R.layout.home_video_view_group_layout);
  }
}
