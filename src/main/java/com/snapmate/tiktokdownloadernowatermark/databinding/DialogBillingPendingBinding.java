/*
 * Binds the dialog_billing_pending layout to typed fields. inflate inflates the layout and hands
 * its root to bind, which looks up the three required children by id and throws when any of them
 * is absent. The root has to be a ConstraintLayout, because bind casts it without checking.
 */
package com.snapmate.tiktokdownloadernowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.snapmate.tiktokdownloadernowatermark.R;

/**
 * Holds the views of the dialog_billing_pending layout: the close button and the update payment
 * and not now buttons of the pending purchase dialog.
 */
public final class DialogBillingPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView notNowBtn;

  @NonNull
  public final AppCompatTextView updatePaymentBtn;

  private DialogBillingPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatTextView notNowBtn,
      @NonNull AppCompatTextView updatePaymentBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.notNowBtn = notNowBtn;
    this.updatePaymentBtn = updatePaymentBtn;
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
  public static DialogBillingPendingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it looked for, so
    // the code after the block can name that view.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.not_now_btn;
      AppCompatTextView notNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (notNowBtn == null) {
        break missingId;
      }

      id = R.id.update_payment_btn;
      AppCompatTextView updatePaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (updatePaymentBtn == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogBillingPendingBinding((ConstraintLayout) rootView, closeBtn, notNowBtn,
          updatePaymentBtn);
    }
    // getResourceName gives the full name, in the form package:id/entry, for example ending in
    // id/not_now_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogBillingPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_billing_pending, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
