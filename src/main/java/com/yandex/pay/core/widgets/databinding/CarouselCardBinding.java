/*
 * View binding for the ypay_carousel_card_delegate layout, whose ConstraintLayout root holds the
 * last4 text, the logo, the network text and a small plus-card data view. bind resolves each child
 * by id and builds the binding only when all of them are present; inflate creates the layout
 * first.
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

public final class CarouselCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView last4;

  public final ImageView logo;

  public final TextView network;

  /**
   * This is not a separate view; it holds the same object as the root.
   */
  public final ConstraintLayout container;

  /**
   * Typed only as View, so callers get no specific widget API from it.
   */
  public final View smallPlusCardData;

  private CarouselCardBinding(ConstraintLayout rootView, TextView last4,
      ImageView logo, TextView network, ConstraintLayout container,
      View smallPlusCardData) {
    this.rootView = rootView;
    this.last4 = last4;
    this.logo = logo;
    this.network = network;
    this.container = container;
    this.smallPlusCardData = smallPlusCardData;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CarouselCardBinding bind(View rootView) {
    int id;
    // The checks run last4, logo, network, then the small plus-card data; a null result breaks out
    // here with id naming the missing view.
    missingId: {
      id = Ids.ypay_carousel_card_last4;
      TextView last4 = ViewBindings.findChildViewById(rootView, id);
      if (last4 == null) {
        break missingId;
      }

      id = Ids.ypay_carousel_card_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = Ids.ypay_carousel_card_network;
      TextView network = ViewBindings.findChildViewById(rootView, id);
      if (network == null) {
        break missingId;
      }

      // The container is the root itself, obtained by a cast, so a non-ConstraintLayout root fails
      // with ClassCastException before the last lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = Ids.ypay_plus_card_small_data;
      View smallPlusCardData = ViewBindings.findChildViewById(rootView, id);
      if (smallPlusCardData == null) {
        break missingId;
      }

      return new CarouselCardBinding((ConstraintLayout) rootView, last4, logo, network, container,
          smallPlusCardData);
    }
    // The absent view is reported by its resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CarouselCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to parent only when attachToParent is
    // true.
    View root = inflater.inflate(Layouts.ypay_carousel_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
