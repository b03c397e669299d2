/*
 * Binds a card list screen: a ConstraintLayout root with a back button, a ButtonBottomBarView and
 * a RecyclerView of cards. Only bind is offered, so the layout is inflated elsewhere and its root
 * is passed in. bind looks up the three IDs in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.yandex.pay.base.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarView;
import com.yandex.pay.core.widgets.buttons.BackButtonView;

public final class YpayFragmentCardListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BackButtonView ypayBackButton;

  public final ButtonBottomBarView bottomBar;

  public final RecyclerView cardsList;

  private YpayFragmentCardListBinding(ConstraintLayout rootView, BackButtonView ypayBackButton,
      ButtonBottomBarView bottomBar, RecyclerView cardsList) {
    this.rootView = rootView;
    this.ypayBackButton = ypayBackButton;
    this.bottomBar = bottomBar;
    this.cardsList = cardsList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static YpayFragmentCardListBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      // The field names drop the ypay_ prefix of their IDs: bottomBar comes from ypay_bottom_bar
      // and cardsList from ypay_cards_list.
      id = ViewIds.ypay_bottom_bar;
      ButtonBottomBarView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.ypay_cards_list;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type surfaces here
      // as a ClassCastException.
      return new YpayFragmentCardListBinding((ConstraintLayout) rootView, ypayBackButton, bottomBar,
          cardsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
