/*
 * Gives typed access to every named view of one download_audio_item layout. These include a cover
 * image, text fields, two button areas with separate labels, gradients and dividers, and a
 * progress group. inflate builds the tree from the layout resource and then calls bind. bind looks
 * up 21 required children in a fixed order, stops at the first one that is absent, and reports
 * that view's resource name. A holder is built only after all lookups succeed, so callers can read
 * each public field without null checks. The holder only stores references and adds no behaviour
 * of its own.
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

public final class DownloadAudioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioIcon;

  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final View bottomGradient;

  /**
   * Typed as a plain View; its visible label is the separate buttonLeftText field.
   */
  @NonNull
  public final View buttonLeft;

  @NonNull
  public final AppCompatTextView buttonLeftText;

  /**
   * Plain View like buttonLeft, with its label held in buttonRightText.
   */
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
  public final AppCompatTextView duration;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final View paddingLayout;

  @NonNull
  public final AppCompatTextView percent;

  /**
   * The layout element under progress_bar must be this custom view type or a subclass, because
   * bind's lookup is typed to it.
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
  public final View verticalDivider;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * references are stored as they are, with no checks or copies.
   */
  private DownloadAudioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioIcon, @NonNull AppCompatTextView author,
      @NonNull View bottomGradient, @NonNull View buttonLeft,
      @NonNull AppCompatTextView buttonLeftText, @NonNull View buttonRight,
      @NonNull AppCompatTextView buttonRightText, @NonNull AppCompatImageView cover,
      @NonNull CardView coverBound, @NonNull AppCompatTextView downloadFail,
      @NonNull ConstraintLayout downloadStatus, @NonNull AppCompatTextView duration,
      @NonNull View horizontalDivider, @NonNull AppCompatImageView more,
      @NonNull View paddingLayout, @NonNull AppCompatTextView percent,
      @NonNull DownloadProgressView progressBar, @NonNull AppCompatTextView status,
      @NonNull AppCompatTextView title, @NonNull View topGradient, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.audioIcon = audioIcon;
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
    this.duration = duration;
    this.horizontalDivider = horizontalDivider;
    this.more = more;
    this.paddingLayout = paddingLayout;
    this.percent = percent;
    this.progressBar = progressBar;
    this.status = status;
    this.title = title;
    this.topGradient = topGradient;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadAudioItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id. For example, if audio_icon is found but author is
      // not, the break leaves id equal to R.id.author.
      id = R.id.audio_icon;
      // findChildViewById is generic. If a view exists under this id but has another class, this
      // assignment throws a ClassCastException instead of yielding null.
      AppCompatImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.author;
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

      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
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

      id = R.id.progress_bar;
      // A progress_bar element of a different class fails at this assignment rather than through
      // the null check below.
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

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only when all 21 lookups have succeeded. The cast requires the item root to be a
      // ConstraintLayout.
      return new DownloadAudioItemBinding((ConstraintLayout) rootView, audioIcon, author,
          bottomGradient, buttonLeft, buttonLeftText, buttonRight, buttonRightText, cover,
          coverBound, downloadFail, downloadStatus, duration, horizontalDivider, more, paddingLayout,
          percent, progressBar, status, title, topGradient, verticalDivider);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the NullPointerException says which element is absent instead of
    // failing later on a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DownloadAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are built from the root's layout_ attributes, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than the parent, while a given
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.download_audio_item, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
