/*
 * Binds the footer row of the card list, which inflates straight into a caller-supplied parent.
 * bind() treats the given view as root and finds three children: an accessory image, an item image
 * and a title. It fails with a NullPointerException naming the first child that cannot be found.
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

public final class CardListItemFooterBinding implements ViewBinding {
  /**
   * This is the parent given to inflate(), or any view passed to bind(). No cast is applied, so
   * the root type is not checked.
   */
  private final View rootView;

  public final ImageView ypayCardItemAccessoryImage;

  public final ImageView ypayCardItemImage;

  public final TextView ypayCardTitle;

  private CardListItemFooterBinding(View rootView,
      ImageView ypayCardItemAccessoryImage, ImageView ypayCardItemImage,
      TextView ypayCardTitle) {
    this.rootView = rootView;
    this.ypayCardItemAccessoryImage = ypayCardItemAccessoryImage;
    this.ypayCardItemImage = ypayCardItemImage;
    this.ypayCardTitle = ypayCardTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CardListItemFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Without a parent there would be nothing to hold the inflated children, so null is rejected
    // up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the footer's children directly to the parent. The parent must not already hold
    // another footer, or the id lookups may match the wrong children.
    inflater.inflate(LayoutIds.ypay_view_card_list_item_footer, parent);
    return CardListItemFooterBinding.bind(parent);
  }

  /**
   * Each lookup searches rootView for one id. Only when all three are present is the binding
   * returned; otherwise control falls to the error path below.
   */
  public static CardListItemFooterBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ypay_card_item_accessory_image;
      ImageView ypayCardItemAccessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardItemAccessoryImage == null) {
        break missingId;
      }

      id = ViewIds.ypay_card_item_image;
      ImageView ypayCardItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardItemImage == null) {
        break missingId;
      }

      id = ViewIds.ypay_card_title;
      TextView ypayCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardTitle == null) {
        break missingId;
      }

      return new CardListItemFooterBinding(rootView, ypayCardItemAccessoryImage, ypayCardItemImage,
          ypayCardTitle);
    }
    // The resource name comes from the last id assigned before the break. For example, a missing
    // title yields the name of ypay_card_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
