/*
 * Binds a layout whose only referenced view is its FrameLayout root, so bind does no child lookups
 * and just casts the root; inflate creates the root, adds it to parent if asked, and binds it.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.LayoutIds;

public final class PaymentResultErrorLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PaymentResultErrorLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentResultErrorLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root; the cast
    // below throws if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PaymentResultErrorLoadingBinding((FrameLayout) rootView);
  }

  @NonNull
  public static PaymentResultErrorLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.ypay_item_payment_result_error_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
