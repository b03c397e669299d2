/*
 * Wraps the payment result card layout, a ConstraintLayout holding a bank logo image and two text
 * views, in a binding with one final field per view. inflate builds the tree without attaching it,
 * attaches it only on request, and delegates to bind. bind resolves the views in order and stops
 * at the first absent one.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class PaymentResultCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView paymentTypeTitle;

  private PaymentResultCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bankLogo, @NonNull TextView paymentType,
      @NonNull TextView paymentTypeTitle) {
    this.rootView = rootView;
    this.bankLogo = bankLogo;
    this.paymentType = paymentType;
    this.paymentTypeTitle = paymentTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentResultCardBinding bind(@NonNull View rootView) {
    // id is updated before each lookup; when a lookup returns null the labeled block is left and
    // this id is turned into its resource name for the exception, e.g. a layout lacking only the
    // title view reports the payment type title id.
    int id;
    missingId: {
      id = ViewIds.ypay_card_bank_logo;
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = ViewIds.ypay_payment_type;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = ViewIds.ypay_payment_type_title;
      TextView paymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new PaymentResultCardBinding((ConstraintLayout) rootView, bankLogo, paymentType,
          paymentTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the root is attached at most once;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.ypay_item_payment_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
