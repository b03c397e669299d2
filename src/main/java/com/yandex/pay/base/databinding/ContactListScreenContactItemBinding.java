/*
 * Wraps a contact list row whose root view is itself a ContactListItemView, so the binding has no
 * child fields and getRoot returns that view already typed. bind rejects null explicitly and then
 * casts, so a root of any other type throws ClassCastException. inflate inflates detached, adds
 * the view to parent only when asked, and binds the new view.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.presentation.views.contact.ContactListItemView;

public final class ContactListScreenContactItemBinding implements ViewBinding {
  private final ContactListItemView rootView;

  private ContactListScreenContactItemBinding(ContactListItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  public ContactListItemView getRoot() {
    return rootView;
  }

  public static ContactListScreenContactItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContactListScreenContactItemBinding((ContactListItemView) rootView);
  }

  public static ContactListScreenContactItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.ypay_item_contact_list_screen_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
