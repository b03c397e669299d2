/*
 * Binds the ypay_carousel_new_card_delegate layout: a ConstraintLayout root, also exposed as
 * container, with a logo image, a new-card data view and a text view. It looks up the logo under
 * the same ypay_carousel_card_logo id that CarouselCardBinding uses. inflate creates the tree, and
 * bind resolves the children, throwing on the first one missing.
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

public final class CarouselNewCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView logo;

  public final ConstraintLayout container;

  public final View newCardData;

  public final TextView textView;

  private CarouselNewCardBinding(ConstraintLayout rootView, ImageView logo,
      ConstraintLayout container, View newCardData,
      TextView textView) {
    this.rootView = rootView;
    this.logo = logo;
    this.container = container;
    this.newCardData = newCardData;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CarouselNewCardBinding bind(View rootView) {
    int id;
    // The lookup order is logo, then new-card data, then text; the first null result exits the
    // block with id set to that view's id.
    missingId: {
      id = Ids.ypay_carousel_card_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another layout type throws
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = Ids.ypay_plus_new_card_data;
      View newCardData = ViewBindings.findChildViewById(rootView, id);
      if (newCardData == null) {
        break missingId;
      }

      id = Ids.ypay_textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CarouselNewCardBinding((ConstraintLayout) rootView, logo, container, newCardData,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CarouselNewCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(Layouts.ypay_carousel_new_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
