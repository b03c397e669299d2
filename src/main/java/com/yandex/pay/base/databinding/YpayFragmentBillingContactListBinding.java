/*
 * Binds a billing contact list screen: a ConstraintLayout root holding a back button, a
 * RecyclerView for contacts, a main button and a title. Only bind is provided, so the caller
 * inflates the layout and passes in the resulting root. bind looks up the four IDs in order, stops
 * at the first absent one and throws a NullPointerException with its resource name. The cast to
 * ConstraintLayout happens only after all four are found.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

public final class YpayFragmentBillingContactListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BackButtonView ypayBackButton;

  public final RecyclerView ypayContactList;

  public final MainButton ypayMainButton;

  public final TextView ypayTitle;

  private YpayFragmentBillingContactListBinding(ConstraintLayout rootView, BackButtonView ypayBackButton,
      RecyclerView ypayContactList, MainButton ypayMainButton, TextView ypayTitle) {
    this.rootView = rootView;
    this.ypayBackButton = ypayBackButton;
    this.ypayContactList = ypayContactList;
    this.ypayMainButton = ypayMainButton;
    this.ypayTitle = ypayTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout. A root of any other type passes the lookups but fails at
   * the cast when the binding is built.
   */
  public static YpayFragmentBillingContactListBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_contact_list;
      RecyclerView ypayContactList = ViewBindings.findChildViewById(rootView, id);
      if (ypayContactList == null) {
        break missingId;
      }

      id = ViewIds.ypay_main_button;
      MainButton ypayMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayMainButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_title;
      TextView ypayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      return new YpayFragmentBillingContactListBinding((ConstraintLayout) rootView, ypayBackButton, ypayContactList,
          ypayMainButton, ypayTitle);
    }
    // The name is resolved through the root's Resources, so the message shows the resource name of
    // the ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
