/*
 * Binds a contact list header made of a FrameLayout root and one TextView. With only one required
 * child, bind checks it directly instead of using a labelled block. inflate inflates without
 * attaching, adds the view to parent only when asked, and binds the inflated view, so getRoot is
 * that view rather than parent.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class ContactListScreenHeaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView ypayTotal;

  private ContactListScreenHeaderBinding(FrameLayout rootView, TextView ypayTotal) {
    this.rootView = rootView;
    this.ypayTotal = ypayTotal;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ContactListScreenHeaderBinding bind(View rootView) {
    // A missing ypayTotal view throws with its resource name. A root that is not a FrameLayout fails
    // later, at the cast below.
    int id = ViewIds.ypay_total;
    TextView ypayTotal = ViewBindings.findChildViewById(rootView, id);
    if (ypayTotal == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ContactListScreenHeaderBinding((FrameLayout) rootView, ypayTotal);
  }

  public static ContactListScreenHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used to add the view only when attachToParent is true, so the attach decision
    // stays with the caller.
    View root = inflater.inflate(LayoutIds.ypay_item_contact_list_screen_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
