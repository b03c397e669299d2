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

/**
 * Binding for the payment main button area. There is no inflate method, so it only wraps a view
 * tree passed to bind.
 */
@SuppressWarnings("unused") public final class PaymentMainButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final BackendFeedbackInfoView backendFeedback;

  @NonNull
  public final ImageView logo;

  /**
   * Bound from ID main_button, the only ID here without the ypay_ prefix. Its lookup runs first.
   */
  @NonNull
  public final MainButtonWithPrice mainButtonWithPrice;

  private PaymentMainButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull BackendFeedbackInfoView backendFeedback, @NonNull ImageView logo,
      @NonNull MainButtonWithPrice mainButtonWithPrice) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backendFeedback = backendFeedback;
    this.logo = logo;
    this.mainButtonWithPrice = mainButtonWithPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All four children are required. The first missing one, in lookup order, is named in the
   * exception. The root is cast to ConstraintLayout only after all are found.
   */
  @NonNull
  public static PaymentMainButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.main_button;
      MainButtonWithPrice mainButtonWithPrice = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonWithPrice == null) {
        break missingId;
      }

      id = ViewIds.ypay_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.ypay_backend_feedback;
      BackendFeedbackInfoView backendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (backendFeedback == null) {
        break missingId;
      }

      id = ViewIds.ypay_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new PaymentMainButtonBinding((ConstraintLayout) rootView, avatar, backendFeedback,
          logo, mainButtonWithPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
