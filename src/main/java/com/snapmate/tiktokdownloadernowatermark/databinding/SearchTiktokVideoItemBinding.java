/*
 * Binds the video search-result row layout to typed view fields. bind looks up seven required
 * children by id in a fixed order and builds the binding only when every one is found, so all
 * public fields of a built binding are non-null. Both inflate overloads inflate
 * search_tiktok_video_item and then go through bind. The root is cast to ConstraintLayout, so the
 * layout's root must be one.
 */
package com.snapmate.tiktokdownloadernowatermark.databinding;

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

import com.snapmate.tiktokdownloadernowatermark.R;

/**
 * Holds the views of the search_tiktok_video_item layout: a video row of the search results (cover
 * in its bound, duration, title, author, type label, more button).
 */
public final class SearchTiktokVideoItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverVideo;

  @NonNull
  public final CardView coverBoundVideo;

  @NonNull
  public final AppCompatTextView durationVideoTxt;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final AppCompatTextView type;

  @NonNull
  public final AppCompatImageView more;

  private SearchTiktokVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverVideo,
      @NonNull CardView coverBoundVideo,
      @NonNull AppCompatTextView durationVideoTxt,
      @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView author,
      @NonNull AppCompatTextView type,
      @NonNull AppCompatImageView more) {
    this.rootView = rootView;
    this.coverVideo = coverVideo;
    this.coverBoundVideo = coverBoundVideo;
    this.durationVideoTxt = durationVideoTxt;
    this.title = title;
    this.author = author;
    this.type = type;
    this.more = more;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the resource of the first view that is absent.
   */
  @NonNull
  public static SearchTiktokVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path below. Because id is assigned just
    // before each lookup, it always names the view that was not found.
    missingId: {
      // Lookups run top to bottom and stop at the first miss: with both duration_video_txt and
      // more absent, the message names duration_video_txt only.
      id = R.id.cover_video;
      AppCompatImageView coverVideo = ViewBindings.findChildViewById(rootView, id);
      if (coverVideo == null) {
        break missingId;
      }

      id = R.id.cover_bound_video;
      CardView coverBoundVideo = ViewBindings.findChildViewById(rootView, id);
      if (coverBoundVideo == null) {
        break missingId;
      }

      id = R.id.duration_video_txt;
      AppCompatTextView durationVideoTxt = ViewBindings.findChildViewById(rootView, id);
      if (durationVideoTxt == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.author;
      AppCompatTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // All seven views were found; the cast to ConstraintLayout throws ClassCastException if the
      // inflated root is some other view type.
      return new SearchTiktokVideoItemBinding((ConstraintLayout) rootView, coverVideo, coverBoundVideo, durationVideoTxt, title, author, type, more);
    }
    // The numeric id is turned into its package:type/name resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchTiktokVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTiktokVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent's layout params still apply,
    // and it is attached afterwards only on request. attachToParent true needs a non-null parent,
    // since parent.addView is called on it.
    View root = inflater.inflate(R.layout.search_tiktok_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
