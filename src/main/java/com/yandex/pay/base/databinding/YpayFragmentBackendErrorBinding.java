/*
 * Binds the backend error screen from an existing root, a ConstraintLayout holding an action
 * MainButton, a close image, a header spacer and an included unknown-error block. bind() finds the
 * direct children and then binds the included block with PaymentResultUnknownErrorBinding, so that
 * block's fields are reached through a nested binding. Any missing direct child ends binding with
 * a NullPointerException naming its resource.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.buttons.MainButton;

public final class YpayFragmentBackendErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MainButton ypayButton;

  public final ImageView ypayClose;

  /**
   * Kept as a plain View because only its presence is checked; no specific class is required.
   */
  public final View headerSpace;

  /**
   * Nested binding for the included block, built from the child view found under
   * ypay_unknown_error_info.
   */
  public final PaymentResultUnknownErrorBinding unknownErrorInfo;

  private YpayFragmentBackendErrorBinding(ConstraintLayout rootView, MainButton ypayButton,
      ImageView ypayClose, View headerSpace,
      PaymentResultUnknownErrorBinding unknownErrorInfo) {
    this.rootView = rootView;
    this.ypayButton = ypayButton;
    this.ypayClose = ypayClose;
    this.headerSpace = headerSpace;
    this.unknownErrorInfo = unknownErrorInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static YpayFragmentBackendErrorBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ypay_button;
      MainButton ypayButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_close;
      ImageView ypayClose = ViewBindings.findChildViewById(rootView, id);
      if (ypayClose == null) {
        break missingId;
      }

      id = ViewIds.ypay_header_space;
      View headerSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerSpace == null) {
        break missingId;
      }

      id = ViewIds.ypay_unknown_error_info;
      // Fetched as a plain View first, so its presence can be checked before the nested binding is
      // created.
      View unknownErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (unknownErrorInfo == null) {
        break missingId;
      }
      // The nested bind runs only after the included view is known to exist. It has no try block
      // around it, so any exception from it passes straight out of this method.
      PaymentResultUnknownErrorBinding binding_unknownErrorInfo = PaymentResultUnknownErrorBinding.bind(unknownErrorInfo);

      // Root cast to ConstraintLayout comes last, after all four lookups and the nested bind have
      // succeeded.
      return new YpayFragmentBackendErrorBinding((ConstraintLayout) rootView, ypayButton, ypayClose, headerSpace,
          binding_unknownErrorInfo);
    }
    // Reports only ids checked directly in this method, from ypay_button through
    // ypay_unknown_error_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
