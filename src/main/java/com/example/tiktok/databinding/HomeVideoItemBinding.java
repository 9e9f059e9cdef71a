/*
 * Declares typed handles to the sixteen views of the home_video_item layout, plus static entry
 * points that produce a binding for it. The inflate overloads without a component fetch
 * DataBindingUtil's default component. They forward it to the overloads that take one, which
 * inflate R.layout.home_video_item through inflateInternal. bind instead wraps a view that is
 * already inflated. The constructor only stores views found by a subclass, which must pass them in
 * this parameter order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.home.VideoDownloadStatusLayout;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class HomeVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomGradient;

  @NonNull
  public final CardView cardVideoImg;

  @NonNull
  public final View coverDownloadBtn;

  @NonNull
  public final AppCompatImageView coverDownloadedIconImg;

  @NonNull
  public final AppCompatTextView coverDownloadedTxt;

  @NonNull
  public final View durationBg;

  @NonNull
  public final AppCompatTextView durationVideoTxt;

  /**
   * Typed as VideoDownloadStatusLayout, as is watermarkViewGroup, so that class's own methods are
   * reachable without a cast.
   */
  @NonNull
  public final VideoDownloadStatusLayout noWatermarkViewGroup;

  @NonNull
  public final View paddingBottom;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatImageView playImg;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topGradient;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatImageView videoImg;

  @NonNull
  public final VideoDownloadStatusLayout watermarkViewGroup;

  /**
   * Every view argument must already be located in the inflated layout; _localFieldCount tells the
   * base how many observable fields to track.
   */
  public HomeVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomGradient, CardView cardVideoImg, View coverDownloadBtn,
      AppCompatImageView coverDownloadedIconImg, AppCompatTextView coverDownloadedTxt,
      View durationBg, AppCompatTextView durationVideoTxt,
      VideoDownloadStatusLayout noWatermarkViewGroup, View paddingBottom,
      ConstraintLayout parentLayout, AppCompatImageView playImg, AppCompatTextView title,
      View topGradient, AppCompatTextView userName, AppCompatImageView videoImg,
      VideoDownloadStatusLayout watermarkViewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGradient = bottomGradient;
    this.cardVideoImg = cardVideoImg;
    this.coverDownloadBtn = coverDownloadBtn;
    this.coverDownloadedIconImg = coverDownloadedIconImg;
    this.coverDownloadedTxt = coverDownloadedTxt;
    this.durationBg = durationBg;
    this.durationVideoTxt = durationVideoTxt;
    this.noWatermarkViewGroup = noWatermarkViewGroup;
    this.paddingBottom = paddingBottom;
    this.parentLayout = parentLayout;
    this.playImg = playImg;
    this.title = title;
    this.topGradient = topGradient;
    this.userName = userName;
    this.videoImg = videoImg;
    this.watermarkViewGroup = watermarkViewGroup;
  }

  @NonNull
  public static HomeVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing the default component to the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<HomeVideoItemBinding>inflateInternal(inflater, R.layout.home_video_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container.
    return ViewDataBinding.<HomeVideoItemBinding>inflateInternal(inflater, R.layout.home_video_item, null, false, component);
  }

  public static HomeVideoItemBinding bind(@NonNull View view) {
    // For a view whose hierarchy was already inflated from home_video_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from home_video_item, because the base bind picks
    // the binding by that layout ID.
    return (HomeVideoItemBinding)bind(component, view, R.layout.home_video_item);
  }
}
