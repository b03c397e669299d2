/*
 * Binds the loyalty conditions item: a LinearLayout root with a single text view. inflate()
 * creates the view and optionally adds it to the parent. bind() finds the text view by id and
 * throws a NullPointerException naming the id if it is absent.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class CashbackLoyaltyConditionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView loyaltyConditions;

  private CashbackLoyaltyConditionsBinding(LinearLayout rootView,
      TextView loyaltyConditions) {
    this.rootView = rootView;
    this.loyaltyConditions = loyaltyConditions;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CashbackLoyaltyConditionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment is decided only by attachToParent; layout
    // params still come from parent.
    View root = inflater.inflate(LayoutIds.ypay_item_cashback_loyalty_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CashbackLoyaltyConditionsBinding.bind(root);
  }

  /**
   * With only one lookup, the id reported on failure is always ypay_text_loyalty_conditions.
   */
  public static CashbackLoyaltyConditionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ypay_text_loyalty_conditions;
      TextView loyaltyConditions = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConditions == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the child
      // lookup has succeeded.
      return new CashbackLoyaltyConditionsBinding((LinearLayout) rootView, loyaltyConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
