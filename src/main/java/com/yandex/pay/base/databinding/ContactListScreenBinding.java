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

/**
 * Binding for the contact list screen. It has no inflate method, so it only wraps a view hierarchy
 * created elsewhere.
 */
public final class ContactListScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BackButtonView backButton;

  public final RecyclerView contactList;

  public final MainButton mainButton;

  public final TextView title;

  private ContactListScreenBinding(ConstraintLayout rootView, BackButtonView backButton,
      RecyclerView contactList, MainButton mainButton, TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contactList = contactList;
    this.mainButton = mainButton;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContactListScreenBinding bind(View rootView) {
    int id;
    // Lookups run in field order. If several views are missing, only the first is reported, since
    // id still holds it when the block is left.
    missingId: {
      id = ViewIds.ypay_back_button;
      BackButtonView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_contact_list;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = ViewIds.ypay_main_button;
      MainButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ContactListScreenBinding((ConstraintLayout) rootView, backButton, contactList,
          mainButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
