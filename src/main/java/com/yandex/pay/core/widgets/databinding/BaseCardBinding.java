/*
 * Binds the four child views of the ypay_base_card_delegate layout to typed fields under a
 * ConstraintLayout root. bind checks card info, logo, network and then the radio accessory in that
 * order, and stops at the first one missing. inflate builds the layout and then delegates to bind.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.Ids;
import com.yandex.pay.core.widgets.Layouts;

public final class BaseCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView cardInfo;

  public final ImageView cardLogo;

  public final TextView cardNetwork;

  public final ImageView radioAccessoryState;

  private BaseCardBinding(ConstraintLayout rootView, TextView cardInfo,
      ImageView cardLogo, TextView cardNetwork,
      ImageView radioAccessoryState) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.cardLogo = cardLogo;
    this.cardNetwork = cardNetwork;
    this.radioAccessoryState = radioAccessoryState;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BaseCardBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out of this block with id set to the id that was not found, so the
    // code after the block can name that view.
    missingId: {
      id = Ids.ypay_card_info;
      TextView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = Ids.ypay_card_logo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = Ids.ypay_card_network;
      TextView cardNetwork = ViewBindings.findChildViewById(rootView, id);
      if (cardNetwork == null) {
        break missingId;
      }

      id = Ids.ypay_radio_accessory_state;
      ImageView radioAccessoryState = ViewBindings.findChildViewById(rootView, id);
      if (radioAccessoryState == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed; casting the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new BaseCardBinding((ConstraintLayout) rootView, cardInfo, cardLogo, cardNetwork,
          radioAccessoryState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the resource name, for example one
    // ending in id/ypay_card_logo when the logo is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BaseCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still using parent's layout
    // params; attachToParent decides whether addView runs.
    View root = inflater.inflate(Layouts.ypay_base_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
