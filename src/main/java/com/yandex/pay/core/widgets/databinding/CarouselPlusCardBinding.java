/*
 * Wraps the ypay_carousel_plus_card_delegate layout, a FrameLayout root holding one
 * SmallPlusCardView; bind finds that view by ypay_small_plus_card, and inflate creates the layout
 * before binding.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.Ids;
import com.yandex.pay.core.widgets.Layouts;
import com.yandex.pay.core.widgets.plus.card.SmallPlusCardView;

public final class CarouselPlusCardBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SmallPlusCardView smallPlusCard;

  private CarouselPlusCardBinding(FrameLayout rootView,
      SmallPlusCardView smallPlusCard) {
    this.rootView = rootView;
    this.smallPlusCard = smallPlusCard;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CarouselPlusCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = Ids.ypay_small_plus_card;
      // The result is assigned as a SmallPlusCardView, so a view of another type under this id
      // throws ClassCastException.
      SmallPlusCardView smallPlusCard = ViewBindings.findChildViewById(rootView, id);
      if (smallPlusCard == null) {
        break missingId;
      }

      return new CarouselPlusCardBinding((FrameLayout) rootView, smallPlusCard);
    }
    // There is only one lookup, so a failure here always names ypay_small_plus_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CarouselPlusCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is attached manually, and only when attachToParent is true.
    View root = inflater.inflate(Layouts.ypay_carousel_plus_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
