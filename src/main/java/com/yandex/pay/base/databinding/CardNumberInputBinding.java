/*
 * Binds four child views of a card-number input layout so callers get typed references without
 * looking each one up again. bind searches the given root for each required ID in a fixed order
 * and stops at the first one it cannot find, reporting that ID by resource name in a
 * NullPointerException. inflate adds the layout into a non-null parent and then binds against that
 * parent, so the parent itself becomes the root. All fields are final and are set once in the
 * private constructor.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class CardNumberInputBinding implements ViewBinding {
  private final View rootView;

  public final TextView ypayPanInputLabel;

  public final EditText ypayPanInputText;

  public final TextView ypayPanInputTextHint;

  public final EditText ypayPanInputTextMasked;

  private CardNumberInputBinding(View rootView, TextView ypayPanInputLabel, EditText ypayPanInputText,
      TextView ypayPanInputTextHint, EditText ypayPanInputTextMasked) {
    this.rootView = rootView;
    this.ypayPanInputLabel = ypayPanInputLabel;
    this.ypayPanInputText = ypayPanInputText;
    this.ypayPanInputTextHint = ypayPanInputTextHint;
    this.ypayPanInputTextMasked = ypayPanInputTextMasked;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each step assigns id before its lookup, so when a break leaves the labelled block, id still
   * holds the ID that failed, and the code after the block uses it to name the missing view.
   */
  public static CardNumberInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ypay_pan_input_label;
      TextView ypayPanInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayPanInputLabel == null) {
        break missingId;
      }

      id = ViewIds.ypay_pan_input_text;
      EditText ypayPanInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayPanInputText == null) {
        break missingId;
      }

      id = ViewIds.ypay_pan_input_text_hint;
      TextView ypayPanInputTextHint = ViewBindings.findChildViewById(rootView, id);
      if (ypayPanInputTextHint == null) {
        break missingId;
      }

      id = ViewIds.ypay_pan_input_text_masked;
      EditText ypayPanInputTextMasked = ViewBindings.findChildViewById(rootView, id);
      if (ypayPanInputTextMasked == null) {
        break missingId;
      }

      return new CardNumberInputBinding(rootView, ypayPanInputLabel, ypayPanInputText, ypayPanInputTextHint,
          ypayPanInputTextMasked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardNumberInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the lookups run on
    // parent and the returned binding's root is parent, not a separate inflated view.
    inflater.inflate(LayoutIds.ypay_view_card_number_input, parent);
    return bind(parent);
  }
}
