/*
 * Binds the audio search-result row layout to typed view fields. bind looks up each required child
 * by id, in a fixed order, and builds the binding only when all five are found, so every public
 * field of a built binding is non-null. Both inflate overloads inflate the layout and then pass
 * through bind. The layout's root must be a ConstraintLayout, because bind casts it to one.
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
 * Holds the views of the search_tiktok_audio_item layout: an audio row of the search results (cover
 * in its bound, title, author, more button).
 */
public final class SearchTiktokAudioItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final CardView coverBound;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final AppCompatImageView more;

  private SearchTiktokAudioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cover,
      @NonNull CardView coverBound,
      @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView author,
      @NonNull AppCompatImageView more) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverBound = coverBound;
    this.title = title;
    this.author = author;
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
  public static SearchTiktokAudioItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id is set before each
    // lookup, so on a break it holds the id that failed.
    missingId: {
      // The lookup order decides which id the error names: if cover and title are both absent, the
      // message names cover, because the block stops at the first miss.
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

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException instead.
      return new SearchTiktokAudioItemBinding((ConstraintLayout) rootView, cover, coverBound, title, author, more);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchTiktokAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without a parent's layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTiktokAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent still supplies layout params,
    // and the root is then added by hand. Passing attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_tiktok_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
