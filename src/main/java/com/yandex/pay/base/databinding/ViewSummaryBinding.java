/*
 * Binds the summary view's children onto a parent supplied by the caller instead of onto a root of
 * its own: the layout is inflated directly into parent, and parent itself becomes the binding's
 * root. bind then looks up six children, an accessory image, a label container and four text
 * views, in a fixed order and throws naming the first missing id. Because the root is typed as
 * plain View, no cast is applied to it.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class ViewSummaryBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ypayCardItemAccessoryImage;

  @NonNull
  public final LinearLayout ypayContainerLabel;

  @NonNull
  public final TextView countProducts;

  @NonNull
  public final TextView titleDot;

  @NonNull
  public final TextView titleMerchant;

  @NonNull
  public final TextView ypayTotal;

  private ViewSummaryBinding(@NonNull View rootView, @NonNull ImageView ypayCardItemAccessoryImage,
      @NonNull LinearLayout ypayContainerLabel, @NonNull TextView countProducts,
      @NonNull TextView titleDot, @NonNull TextView titleMerchant, @NonNull TextView ypayTotal) {
    this.rootView = rootView;
    this.ypayCardItemAccessoryImage = ypayCardItemAccessoryImage;
    this.ypayContainerLabel = ypayContainerLabel;
    this.countProducts = countProducts;
    this.titleDot = titleDot;
    this.titleMerchant = titleMerchant;
    this.ypayTotal = ypayTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as accessory image, label container, product count, dot, merchant title,
    // total; only the first absent id is reported even if several are missing.
    missingId: {
      id = ViewIds.ypay_card_item_accessory_image;
      ImageView ypayCardItemAccessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardItemAccessoryImage == null) {
        break missingId;
      }

      id = ViewIds.ypay_container_label;
      LinearLayout ypayContainerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayContainerLabel == null) {
        break missingId;
      }

      id = ViewIds.ypay_title_count_products;
      TextView countProducts = ViewBindings.findChildViewById(rootView, id);
      if (countProducts == null) {
        break missingId;
      }

      id = ViewIds.ypay_title_dot;
      TextView titleDot = ViewBindings.findChildViewById(rootView, id);
      if (titleDot == null) {
        break missingId;
      }

      id = ViewIds.ypay_title_merchant;
      TextView titleMerchant = ViewBindings.findChildViewById(rootView, id);
      if (titleMerchant == null) {
        break missingId;
      }

      id = ViewIds.ypay_total;
      TextView ypayTotal = ViewBindings.findChildViewById(rootView, id);
      if (ypayTotal == null) {
        break missingId;
      }

      return new ViewSummaryBinding(rootView, ypayCardItemAccessoryImage, ypayContainerLabel, countProducts,
          titleDot, titleMerchant, ypayTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because here parent is required, and both the inflate call and bind
    // dereference it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once, so there is no
    // attachToParent flag and bind searches parent for the children.
    inflater.inflate(LayoutIds.ypay_view_summary, parent);
    return bind(parent);
  }
}
