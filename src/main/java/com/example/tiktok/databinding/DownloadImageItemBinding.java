/*
 * Gives typed access to the download_image_item layout: a full click area and an image view.
 * inflate builds the tree and hands its root to bind. bind finds both children in order and throws
 * with the resource name of the first one that is missing. A holder exists only when both views
 * were found.
 */
package com.example.tiktok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class DownloadImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickBound;

  @NonNull
  public final AppCompatImageView image;

  private DownloadImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull View clickBound,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.clickBound = clickBound;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadImageItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // click_bound is searched first. If both views are missing, the exception names click_bound,
      // because the block exits before image is searched.
      id = R.id.click_bound;
      View clickBound = ViewBindings.findChildViewById(rootView, id);
      if (clickBound == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws a
      // ClassCastException here.
      return new DownloadImageItemBinding((ConstraintLayout) rootView, clickBound, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DownloadImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the new root itself. A given parent still shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.download_image_item, parent, false);
    // A true flag with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
