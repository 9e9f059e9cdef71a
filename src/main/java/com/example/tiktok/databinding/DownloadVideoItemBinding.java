/*
 * Holds typed references to the views of the download_video_item layout so callers can reach each
 * view without searching by id. The inflate overloads build the view tree and hand its root to
 * bind. bind looks up every required child in a fixed order and either returns a binding holding
 * all of them or throws, naming the first id it could not find. The constructor is private, so
 * bind is the only way an instance is made, and every field is set once and is never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tiktok.ui.DownloadProgressView;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class DownloadVideoItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is filled only from bind, which calls the constructor
   * after all twenty-three lookups found a view.
   */
  @NonNull
  public final AppCompatTextView author;

  /**
   * Fields typed as plain View, such as this one, accept a view of any class under their id and
   * offer only View methods unless the caller casts.
   */
  @NonNull
  public final View bottomGradient;

  @NonNull
  public final View buttonLeft;

  @NonNull
  public final AppCompatTextView buttonLeftText;

  @NonNull
  public final View buttonRight;

  @NonNull
  public final AppCompatTextView buttonRightText;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final CardView coverBound;

  @NonNull
  public final AppCompatTextView downloadFail;

  @NonNull
  public final ConstraintLayout downloadStatus;

  @NonNull
  public final View durationBg;

  @NonNull
  public final AppCompatTextView durationVideoTxt;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final View paddingLayout;

  @NonNull
  public final AppCompatTextView percent;

  @NonNull
  public final AppCompatImageView playImg;

  /**
   * The view under progress_bar must be a DownloadProgressView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final DownloadProgressView progressBar;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topGradient;

  @NonNull
  public final AppCompatTextView type;

  @NonNull
  public final View verticalDivider;

  private DownloadVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView author, @NonNull View bottomGradient, @NonNull View buttonLeft,
      @NonNull AppCompatTextView buttonLeftText, @NonNull View buttonRight,
      @NonNull AppCompatTextView buttonRightText, @NonNull AppCompatImageView cover,
      @NonNull CardView coverBound, @NonNull AppCompatTextView downloadFail,
      @NonNull ConstraintLayout downloadStatus, @NonNull View durationBg,
      @NonNull AppCompatTextView durationVideoTxt, @NonNull View horizontalDivider,
      @NonNull AppCompatImageView more, @NonNull View paddingLayout,
      @NonNull AppCompatTextView percent, @NonNull AppCompatImageView playImg,
      @NonNull DownloadProgressView progressBar, @NonNull AppCompatTextView status,
      @NonNull AppCompatTextView title, @NonNull View topGradient, @NonNull AppCompatTextView type,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.author = author;
    this.bottomGradient = bottomGradient;
    this.buttonLeft = buttonLeft;
    this.buttonLeftText = buttonLeftText;
    this.buttonRight = buttonRight;
    this.buttonRightText = buttonRightText;
    this.cover = cover;
    this.coverBound = coverBound;
    this.downloadFail = downloadFail;
    this.downloadStatus = downloadStatus;
    this.durationBg = durationBg;
    this.durationVideoTxt = durationVideoTxt;
    this.horizontalDivider = horizontalDivider;
    this.more = more;
    this.paddingLayout = paddingLayout;
    this.percent = percent;
    this.playImg = playImg;
    this.progressBar = progressBar;
    this.status = status;
    this.title = title;
    this.topGradient = topGradient;
    this.type = type;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand afterwards. Passing
   * the parent still lets the inflater build layout params for the root. Attaching through the
   * inflater would make it return the parent instead of the layout's own root, and bind would then
   * look in the wrong view. When attachToParent is true, parent must be non-null because addView
   * is called on it.
   */
  @NonNull
  public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if the layout lacked both
      // cover and title, the exception would name only cover, which is checked earlier.
      id = R.id.author;
      // findChildViewById is generic, so this assignment casts the result to the declared type; a
      // view with this id but a different class throws ClassCastException instead of reaching the
      // missing-id path.
      AppCompatTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.bottom_gradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.button_left;
      View buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_left_text;
      AppCompatTextView buttonLeftText = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeftText == null) {
        break missingId;
      }

      id = R.id.button_right;
      View buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.button_right_text;
      AppCompatTextView buttonRightText = ViewBindings.findChildViewById(rootView, id);
      if (buttonRightText == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_bound;
      CardView coverBound = ViewBindings.findChildViewById(rootView, id);
      if (coverBound == null) {
        break missingId;
      }

      id = R.id.download_fail;
      AppCompatTextView downloadFail = ViewBindings.findChildViewById(rootView, id);
      if (downloadFail == null) {
        break missingId;
      }

      id = R.id.download_status;
      ConstraintLayout downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.duration_bg;
      View durationBg = ViewBindings.findChildViewById(rootView, id);
      if (durationBg == null) {
        break missingId;
      }

      id = R.id.duration_video_txt;
      AppCompatTextView durationVideoTxt = ViewBindings.findChildViewById(rootView, id);
      if (durationVideoTxt == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.padding_layout;
      View paddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddingLayout == null) {
        break missingId;
      }

      id = R.id.percent;
      AppCompatTextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.play_img;
      AppCompatImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DownloadProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, since many
      // parameters share the type View or AppCompatTextView and a swap would still compile.
      return new DownloadVideoItemBinding((ConstraintLayout) rootView, author, bottomGradient,
          buttonLeft, buttonLeftText, buttonRight, buttonRightText, cover, coverBound, downloadFail,
          downloadStatus, durationBg, durationVideoTxt, horizontalDivider, more, paddingLayout,
          percent, playImg, progressBar, status, title, topGradient, type, verticalDivider);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers get either a complete binding or an exception, never a partial
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
