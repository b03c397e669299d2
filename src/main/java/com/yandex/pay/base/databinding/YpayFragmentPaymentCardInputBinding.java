/*
 * Gives typed access to the card-input payment layout, whose root is an
 * InterceptTouchConstraintLayout. The root holds a scroll area, an avatar and its handler, a back
 * button, a bottom bar, error and state labels, the card input view, a logo, an NFC hint popup and
 * a summary view. bind alone creates instances: it finds the eleven children by id in the written
 * order, casts the root and passes everything to the private constructor. The first child not
 * found stops the lookups and is named in the thrown exception.
 */
package com.yandex.pay.base.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView;
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView;
import com.yandex.pay.base.presentation.views.payment.SummaryItemView;
import com.yandex.pay.base.presentation.views.popup.InterceptTouchConstraintLayout;
import com.yandex.pay.base.presentation.views.popup.PopupNfcHint;
import com.yandex.pay.core.widgets.buttons.BackButtonView;

public final class YpayFragmentPaymentCardInputBinding implements ViewBinding {
  /**
   * The root is the custom InterceptTouchConstraintLayout, and getRoot returns it with that type,
   * so callers reach its API without a cast.
   */
  @NonNull
  private final InterceptTouchConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollArea;

  @NonNull
  public final ImageView ypayAvatar;

  @NonNull
  public final View ypayAvatarHandler;

  @NonNull
  public final BackButtonView ypayBackButton;

  @NonNull
  public final ButtonBottomBarWithAgreementView bottomBar;

  /**
   * cardInputErrorLabel and ypayCardInputStateTextView are both plain TextViews told apart only by
   * id, so mixing up ypay_card_input_error_label and ypay_card_input_state_text_view would still
   * compile.
   */
  @NonNull
  public final TextView cardInputErrorLabel;

  @NonNull
  public final TextView ypayCardInputStateTextView;

  @NonNull
  public final CardInputView ypayCardInputView;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final PopupNfcHint nfcHint;

  @NonNull
  public final SummaryItemView ypaySummaryView;

  /**
   * Arguments are positional and several share a type (two ImageViews, two TextViews), so bind
   * must pass them in exactly this order or views get swapped without a compile error.
   */
  private YpayFragmentPaymentCardInputBinding(@NonNull InterceptTouchConstraintLayout rootView,
      @NonNull NestedScrollView scrollArea, @NonNull ImageView ypayAvatar,
      @NonNull View ypayAvatarHandler, @NonNull BackButtonView ypayBackButton,
      @NonNull ButtonBottomBarWithAgreementView bottomBar,
      @NonNull TextView cardInputErrorLabel, @NonNull TextView ypayCardInputStateTextView,
      @NonNull CardInputView ypayCardInputView, @NonNull ImageView ypayLogo, @NonNull PopupNfcHint nfcHint,
      @NonNull SummaryItemView ypaySummaryView) {
    this.rootView = rootView;
    this.scrollArea = scrollArea;
    this.ypayAvatar = ypayAvatar;
    this.ypayAvatarHandler = ypayAvatarHandler;
    this.ypayBackButton = ypayBackButton;
    this.bottomBar = bottomBar;
    this.cardInputErrorLabel = cardInputErrorLabel;
    this.ypayCardInputStateTextView = ypayCardInputStateTextView;
    this.ypayCardInputView = ypayCardInputView;
    this.ypayLogo = ypayLogo;
    this.nfcHint = nfcHint;
    this.ypaySummaryView = ypaySummaryView;
  }

  @Override
  @NonNull
  public InterceptTouchConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static YpayFragmentPaymentCardInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // scroll_area is checked first; the other ids are searched only once it is found.
      id = ViewIds.scroll_area;
      NestedScrollView scrollArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = ViewIds.ypay_avatar;
      ImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = ViewIds.ypay_avatar_handler;
      View ypayAvatarHandler = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatarHandler == null) {
        break missingId;
      }

      // This layout uses ypay_back_button, while the payment and splash layouts use
      // ypay_payment_back_button for their back button.
      id = ViewIds.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_bottom_bar;
      ButtonBottomBarWithAgreementView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.ypay_card_input_error_label;
      TextView cardInputErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardInputErrorLabel == null) {
        break missingId;
      }

      id = ViewIds.ypay_card_input_state_text_view;
      TextView ypayCardInputStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputStateTextView == null) {
        break missingId;
      }

      id = ViewIds.ypay_card_input_view;
      CardInputView ypayCardInputView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputView == null) {
        break missingId;
      }

      id = ViewIds.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      // The found view is cast to PopupNfcHint on assignment; a different class under this id
      // throws ClassCastException instead of the missing-id exception.
      id = ViewIds.ypay_payment_popup_nfchint;
      PopupNfcHint nfcHint = ViewBindings.findChildViewById(rootView, id);
      if (nfcHint == null) {
        break missingId;
      }

      id = ViewIds.ypay_summary_view;
      SummaryItemView ypaySummaryView = ViewBindings.findChildViewById(rootView, id);
      if (ypaySummaryView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not an InterceptTouchConstraintLayout, for
      // example a plain ConstraintLayout root.
      return new YpayFragmentPaymentCardInputBinding((InterceptTouchConstraintLayout) rootView, scrollArea,
          ypayAvatar, ypayAvatarHandler, ypayBackButton, bottomBar, cardInputErrorLabel, ypayCardInputStateTextView,
          ypayCardInputView, ypayLogo, nfcHint, ypaySummaryView);
    }
    // id holds the failed lookup's id, for example ypay_summary_view when every other child was
    // found; getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
