/*
 * Holds a card view and its three text views as a plain ViewBinding, with no data binding or
 * refresh cycle. The caller builds it from views it already has, and getRoot returns the card so
 * the whole item can be added or shown as one view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class SimpleCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView primaryTxt;

  @NonNull
  public final AppCompatTextView secondaryTxt;

  @NonNull
  public final AppCompatTextView tertiaryTxt;

  public SimpleCardBinding(@NonNull CardView rootView, @NonNull AppCompatTextView primaryTxt,
      @NonNull AppCompatTextView secondaryTxt, @NonNull AppCompatTextView tertiaryTxt) {
    this.rootView = rootView;
    this.primaryTxt = primaryTxt;
    this.secondaryTxt = secondaryTxt;
    this.tertiaryTxt = tertiaryTxt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
