/*
 * Binds the one-button payment screen: a ConstraintLayout root with an avatar image, a logo image,
 * a feedback info view and a main button that shows a price. Only bind is provided; it looks up
 * the button first, then the avatar, feedback view and logo, and throws naming the first missing
 * id. Fields are assigned once in the private constructor.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.base.presentation.views.backendfeedback.BackendFeedbackInfoView;
import com.yandex.pay.base.presentation.views.buttons.MainButtonWithPrice;

@SuppressWarnings("unused") public final class YpayFragmentOneButtonPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayAvatar;

  @NonNull
  public final BackendFeedbackInfoView ypayBackendFeedback;

  @NonNull
  public final ImageView ypayLogo;

  /**
   * Found under the id main_button, unlike the other children, whose ids carry the ypay prefix.
   */
  @NonNull
  public final MainButtonWithPrice mainButtonWithPrice;

  private YpayFragmentOneButtonPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ypayAvatar,
      @NonNull BackendFeedbackInfoView ypayBackendFeedback, @NonNull ImageView ypayLogo,
      @NonNull MainButtonWithPrice mainButtonWithPrice) {
    this.rootView = rootView;
    this.ypayAvatar = ypayAvatar;
    this.ypayBackendFeedback = ypayBackendFeedback;
    this.ypayLogo = ypayLogo;
    this.mainButtonWithPrice = mainButtonWithPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentOneButtonPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first, so its id is the one reported when it and any later view
      // are both missing.
      id = ViewIds.main_button;
      MainButtonWithPrice mainButtonWithPrice = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonWithPrice == null) {
        break missingId;
      }

      id = ViewIds.ypay_avatar;
      ImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = ViewIds.ypay_backend_feedback;
      BackendFeedbackInfoView ypayBackendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackendFeedback == null) {
        break missingId;
      }

      id = ViewIds.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the constructor takes mainButtonWithPrice last even
      // though bind found it first.
      return new YpayFragmentOneButtonPaymentBinding((ConstraintLayout) rootView, ypayAvatar, ypayBackendFeedback,
          ypayLogo, mainButtonWithPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
