/*
 * Connects the pay-button layout to a typed field, either by binding an existing view or by
 * inflating the layout into a parent and then binding that parent.
 */
package com.yandex.pay.bolt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.bolt.LayoutIds;
import com.yandex.pay.bolt.ViewIds;
import com.yandex.pay.wigets.button.YPayButton;

public final class YPayButtonBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts any root without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final YPayButton payButton;

  private YPayButtonBinding(@NonNull View rootView, @NonNull YPayButton payButton) {
    this.rootView = rootView;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YPayButtonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.ypay_button;
      YPayButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      return new YPayButtonBinding(rootView, payButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflation attaches the layout's views to parent, and bind then searches parent itself, so the
   * binding's root is the given parent and not a new view; the explicit null check throws a
   * NullPointerException with message "parent" before anything is inflated.
   */
  @NonNull
  public static YPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.ypay_view_pay_button, parent);
    return bind(parent);
  }
}
