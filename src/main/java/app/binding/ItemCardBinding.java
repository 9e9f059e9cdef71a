/*
 * Plain view-binding holder for a card item: the constructor stores eight child views and a
 * ConstraintLayout root, and getRoot returns that root. It does no lookup or inflation of its own,
 * so callers must pass views that already belong to the same layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
  /**
   * Корневое представление, которым управляет данная привязка.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View bottomDivider;

  public ItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull View divider,
      @NonNull AppCompatImageView badgeImage, @NonNull CardView cardView,
      @NonNull AppCompatImageView iconImage, @NonNull View separator,
      @NonNull AppCompatTextView subtitleText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.badgeImage = badgeImage;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
