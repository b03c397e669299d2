/*
 * Binds the card input layout, whose root is a ConstraintLayout holding the card number,
 * expiration date and CVV fields plus an NFC icon. inflate() builds the view tree and hands it to
 * bind(). bind() looks up each child by id in a fixed order and stops at the first one that is
 * absent, turning that id into a readable resource name for the exception. Callers get typed
 * fields and never repeat the lookups.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;
import com.yandex.pay.base.presentation.views.cardbinding.CardNumberInput;
import com.yandex.pay.base.presentation.views.cardbinding.CvvInput;
import com.yandex.pay.base.presentation.views.cardbinding.ExpirationDateInput;

public final class CardInputViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind() casts the root and passes it in twice.
   */
  public final ConstraintLayout layout;

  public final CvvInput ypayCardCvvInput;

  public final ExpirationDateInput ypayCardExpirationDateInput;

  public final CardNumberInput ypayCardNumberInput;

  public final ImageView nfcIcon;

  private CardInputViewBinding(ConstraintLayout rootView,
      ConstraintLayout layout, CvvInput ypayCardCvvInput,
      ExpirationDateInput ypayCardExpirationDateInput, CardNumberInput ypayCardNumberInput,
      ImageView nfcIcon) {
    this.rootView = rootView;
    this.layout = layout;
    this.ypayCardCvvInput = ypayCardCvvInput;
    this.ypayCardExpirationDateInput = ypayCardExpirationDateInput;
    this.ypayCardNumberInput = ypayCardNumberInput;
    this.nfcIcon = nfcIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardInputViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout params from the
    // parent without adding the view. Attaching is then done only by the explicit addView below.
    View root = inflater.inflate(LayoutIds.ypay_view_card_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CardInputViewBinding.bind(root);
  }

  public static CardInputViewBinding bind(View rootView) {
    int id;
    // The labelled block gives every lookup a single failure exit. Each step stores its id in id
    // before searching, so after a break, id still names the view that was not found.
    missingId: {
      // The root itself must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException before any child lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.ypay_card_cvv_input;
      CvvInput ypayCardCvvInput = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardCvvInput == null) {
        break missingId;
      }

      id = ViewIds.ypay_card_expiration_date_input;
      ExpirationDateInput ypayCardExpirationDateInput = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardExpirationDateInput == null) {
        break missingId;
      }

      id = ViewIds.ypay_card_number_input;
      CardNumberInput ypayCardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardNumberInput == null) {
        break missingId;
      }

      id = ViewIds.ypay_nfc_icon;
      ImageView nfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (nfcIcon == null) {
        break missingId;
      }

      // Reached only when all four children were found, so no field of the binding is ever null.
      return new CardInputViewBinding((ConstraintLayout) rootView, layout, ypayCardCvvInput,
          ypayCardExpirationDateInput, ypayCardNumberInput, nfcIcon);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the message names the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
