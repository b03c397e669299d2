/*
 * Binds the add-card screen from a view that already exists, as no inflate method is offered. The
 * root must be an InterceptTouchConstraintLayout. bind() finds six children in order: back button,
 * bottom MainButton, error label, state text, card input view and NFC popup hint. It returns them
 * as typed fields, or throws a NullPointerException naming the first id that is absent.
 */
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

public final class YpayFragmentAddcardBinding implements ViewBinding {
  /**
   * Typed as the touch-intercepting layout, since bind() casts the given root to that class when
   * it builds the binding.
   */
  private final InterceptTouchConstraintLayout rootView;

  public final BackButtonView ypayBackButton;

  public final MainButton bottomButton;

  /**
   * Text view for card input errors, separate from the state text view below; each has its own id.
   */
  public final TextView cardInputErrorLabel;

  public final TextView ypayCardInputStateTextView;

  /**
   * A composite input view; its inner fields are not resolved here.
   */
  public final CardInputView cardInputView;

  /**
   * The NFC hint popup is a required child; a layout lacking it cannot be bound at all.
   */
  public final PopupNfcHint nfcPopupHint;

  private YpayFragmentAddcardBinding(InterceptTouchConstraintLayout rootView,
      BackButtonView ypayBackButton, MainButton bottomButton,
      TextView cardInputErrorLabel, TextView ypayCardInputStateTextView,
      CardInputView cardInputView, PopupNfcHint nfcPopupHint) {
    this.rootView = rootView;
    this.ypayBackButton = ypayBackButton;
    this.bottomButton = bottomButton;
    this.cardInputErrorLabel = cardInputErrorLabel;
    this.ypayCardInputStateTextView = ypayCardInputStateTextView;
    this.cardInputView = cardInputView;
    this.nfcPopupHint = nfcPopupHint;
  }

  @Override
  public InterceptTouchConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller must pass the already inflated screen root. Every lookup searches beneath that
   * root, so passing a child view fails on the first id outside it.
   */
  public static YpayFragmentAddcardBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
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
      TextView ypayCardInputStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputStateTextView == null) {
        break missingId;
      }

      // If only the card input view and the NFC hint are missing, the error names
      // ypay_card_input_view, because it is checked before the hint.
      id = ViewIds.ypay_card_input_view;
      CardInputView cardInputView = ViewBindings.findChildViewById(rootView, id);
      if (cardInputView == null) {
        break missingId;
      }

      id = ViewIds.ypay_nfc_popup_hint;
      PopupNfcHint nfcPopupHint = ViewBindings.findChildViewById(rootView, id);
      if (nfcPopupHint == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups; a wrong root type therefore throws
      // ClassCastException, not the missing-view error.
      return new YpayFragmentAddcardBinding((InterceptTouchConstraintLayout) rootView, ypayBackButton,
          bottomButton, cardInputErrorLabel, ypayCardInputStateTextView, cardInputView, nfcPopupHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
