package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView;
import com.yandex.pay.base.presentation.views.popup.InterceptTouchConstraintLayout;
import com.yandex.pay.base.presentation.views.popup.PopupNfcHint;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

/**
 * Binds an existing card binding screen; no inflate method exists, so the caller supplies the
 * view. The root must be an InterceptTouchConstraintLayout.
 */
public final class CardBindingScreenBinding implements ViewBinding {
  private final InterceptTouchConstraintLayout rootView;

  public final BackButtonView backButton;

  public final MainButton bottomButton;

  public final TextView cardInputErrorLabel;

  public final TextView cardInputStateText;

  public final CardInputView cardInputView;

  public final PopupNfcHint nfcPopupHint;

  private CardBindingScreenBinding(InterceptTouchConstraintLayout rootView,
      BackButtonView backButton, MainButton bottomButton,
      TextView cardInputErrorLabel, TextView cardInputStateText,
      CardInputView cardInputView, PopupNfcHint nfcPopupHint) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomButton = bottomButton;
    this.cardInputErrorLabel = cardInputErrorLabel;
    this.cardInputStateText = cardInputStateText;
    this.cardInputView = cardInputView;
    this.nfcPopupHint = nfcPopupHint;
  }

  @Override
  public InterceptTouchConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run back button, bottom button, error label, state text, input view, NFC hint. The
   * first one absent ends the block and is reported by name.
   */
  public static CardBindingScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ypay_back_button;
      BackButtonView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_bottom_button;
      MainButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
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
      // The found view must be a CardInputView; a plain view with this id does not satisfy the
      // declared type.
      CardInputView cardInputView = ViewBindings.findChildViewById(rootView, id);
      if (cardInputView == null) {
        break missingId;
      }

      id = ViewIds.ypay_nfc_popup_hint;
      // The NFC hint is required like the rest; a layout without it makes bind throw.
      PopupNfcHint nfcPopupHint = ViewBindings.findChildViewById(rootView, id);
      if (nfcPopupHint == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found, so a wrong root type surfaces as
      // ClassCastException, not a missing-view error.
      return new CardBindingScreenBinding((InterceptTouchConstraintLayout) rootView, backButton,
          bottomButton, cardInputErrorLabel, cardInputStateText, cardInputView, nfcPopupHint);
    }
    // getResourceName throws if the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
