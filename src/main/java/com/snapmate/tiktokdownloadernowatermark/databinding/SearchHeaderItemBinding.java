/*
 * Binds the search_header_item layout. inflate inflates it and passes the root to bind, which
 * finds its one required child, title, and wraps it together with the root. The root has to be a
 * ConstraintLayout, because bind casts it.
 */
package com.snapmate.tiktokdownloadernowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.snapmate.tiktokdownloadernowatermark.R;

/**
 * Holds the views of the search_header_item layout: a section title (audio or videos) of the search
 * results.
 */
public final class SearchHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  private SearchHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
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
  public static SearchHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing title breaks out of the block with id still set, so the code after it can report
    // that view by name.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new SearchHeaderItemBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not turned into a
    // parent's params, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.search_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
