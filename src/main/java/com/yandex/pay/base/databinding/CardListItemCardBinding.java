/*
 * Binds a card list item whose layout is inflated straight into a caller's parent, which then
 * serves as the binding root. bind() accepts any View as root without a cast and finds four
 * children: the error text, the card image, the radio image and the title. A missing child is
 * reported through a NullPointerException that carries its resource name.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class CardListItemCardBinding implements ViewBinding {
  /**
   * Declared as a plain View because the root is whatever view the caller passes, including the
   * parent from inflate().
   */
  private final View rootView;

  public final TextView ypayCardError;

  public final ImageView ypayCardItemImage;

  public final ImageView cardItemRadio;

  public final TextView ypayCardTitle;

  private CardListItemCardBinding(View rootView, TextView ypayCardError,
      ImageView ypayCardItemImage, ImageView cardItemRadio,
      TextView ypayCardTitle) {
    this.rootView = rootView;
    this.ypayCardError = ypayCardError;
    this.ypayCardItemImage = ypayCardItemImage;
    this.cardItemRadio = cardItemRadio;
    this.ypayCardTitle = ypayCardTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CardListItemCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is mandatory here, since the layout has no root of its own to return. A null parent
    // fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to the parent.
    inflater.inflate(LayoutIds.ypay_view_card_list_item_card, parent);
    // Because the children now live inside the parent, the lookups in bind() run against the
    // parent itself.
    return CardListItemCardBinding.bind(parent);
  }

  public static CardListItemCardBinding bind(View rootView) {
    int id;
    // The lookups run in declaration order and stop at the first absent view. If both the image
    // and the title are missing, the message names ypay_card_item_image.
    missingId: {
      id = ViewIds.ypay_card_error;
      TextView ypayCardError = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardError == null) {
        break missingId;
      }

      id = ViewIds.ypay_card_item_image;
      ImageView ypayCardItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardItemImage == null) {
        break missingId;
      }

      id = ViewIds.ypay_card_item_radio;
      ImageView cardItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (cardItemRadio == null) {
        break missingId;
      }

      id = ViewIds.ypay_card_title;
      TextView ypayCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardTitle == null) {
        break missingId;
      }

      return new CardListItemCardBinding(rootView, ypayCardError, ypayCardItemImage, cardItemRadio,
          ypayCardTitle);
    }
    // Only reachable by a break, so id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
