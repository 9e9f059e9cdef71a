/*
 * Holds a ConstraintLayout root and one text view for a small card, and returns the root from
 * getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SmallCardBinding implements ViewBinding {
  /**
   * Корневое представление, которым управляет данная привязка.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Текстовое представление, используемое для отображения текста.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores both references as given; it does no view lookup, so the caller supplies views from the
   * same layout.
   */
  public SmallCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
