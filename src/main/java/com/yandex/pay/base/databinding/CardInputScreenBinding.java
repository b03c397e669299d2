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

/**
 * Holds typed references to the card input screen. The root is an InterceptTouchConstraintLayout,
 * and only bind is offered, so the caller supplies an already inflated root.
 */
public final class CardInputScreenBinding implements ViewBinding {
  @NonNull
  private final InterceptTouchConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollArea;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View avatarHandler;

  @NonNull
  public final BackButtonView backButton;

  @NonNull
  public final ButtonBottomBarWithAgreementView bottomBar;

  @NonNull
  public final TextView cardInputErrorLabel;

  @NonNull
  public final TextView cardInputStateText;

  @NonNull
  public final CardInputView cardInputView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PopupNfcHint nfcHint;

  @NonNull
  public final SummaryItemView summaryView;

  private CardInputScreenBinding(@NonNull InterceptTouchConstraintLayout rootView,
      @NonNull NestedScrollView scrollArea, @NonNull ImageView avatar,
      @NonNull View avatarHandler, @NonNull BackButtonView backButton,
      @NonNull ButtonBottomBarWithAgreementView bottomBar,
      @NonNull TextView cardInputErrorLabel, @NonNull TextView cardInputStateText,
      @NonNull CardInputView cardInputView, @NonNull ImageView logo, @NonNull PopupNfcHint nfcHint,
      @NonNull SummaryItemView summaryView) {
    this.rootView = rootView;
    this.scrollArea = scrollArea;
    this.avatar = avatar;
    this.avatarHandler = avatarHandler;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.cardInputErrorLabel = cardInputErrorLabel;
    this.cardInputStateText = cardInputStateText;
    this.cardInputView = cardInputView;
    this.logo = logo;
    this.nfcHint = nfcHint;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public InterceptTouchConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static CardInputScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id. The exception therefore reports only the first missing view, even if several are absent.
    missingId: {
      id = ViewIds.scroll_area;
      // findChildViewById is generic, so a view found under the right id but of another class
      // throws ClassCastException at this assignment. It does not take the missing-view path.
      NestedScrollView scrollArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = ViewIds.ypay_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.ypay_avatar_handler;
      View avatarHandler = ViewBindings.findChildViewById(rootView, id);
      if (avatarHandler == null) {
        break missingId;
      }

      // This screen uses ypay_back_button, while the payment sheet and shimmer layouts bind their
      // back button through ypay_payment_back_button.
      id = ViewIds.ypay_back_button;
      BackButtonView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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
      TextView cardInputStateText = ViewBindings.findChildViewById(rootView, id);
      if (cardInputStateText == null) {
        break missingId;
      }

      id = ViewIds.ypay_card_input_view;
      CardInputView cardInputView = ViewBindings.findChildViewById(rootView, id);
      if (cardInputView == null) {
        break missingId;
      }

      id = ViewIds.ypay_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.ypay_payment_popup_nfchint;
      PopupNfcHint nfcHint = ViewBindings.findChildViewById(rootView, id);
      if (nfcHint == null) {
        break missingId;
      }

      id = ViewIds.ypay_summary_view;
      SummaryItemView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is reported only after all children are
      // found.
      return new CardInputScreenBinding((InterceptTouchConstraintLayout) rootView, scrollArea,
          avatar, avatarHandler, backButton, bottomBar, cardInputErrorLabel, cardInputStateText,
          cardInputView, logo, nfcHint, summaryView);
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to these resources, and
    // that exception would replace this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
