/*
 * Binds a loading placeholder row for the contact list: a FrameLayout root holding a Flow, four
 * placeholder views and a ShimmerFrameLayout. bind searches for six IDs in a fixed order,
 * recording each in id before its lookup, so the first missing one is named in the
 * NullPointerException thrown after the labelled block. Only after all six are found is the root
 * cast to FrameLayout. inflate inflates detached, adds the view to parent when attachToParent is
 * true, and returns a binding rooted at the new view.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

/**
 * Loader item binding. Most fields are typed as plain View, so only View methods are available on
 * them; only textFlow and ypayShimmer have specific types.
 */
public final class ContactListScreenLoaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Flow textFlow;

  public final View contactItemRadio;

  public final View contactName;

  public final View email;

  public final View phone;

  public final ShimmerFrameLayout ypayShimmer;

  private ContactListScreenLoaderBinding(FrameLayout rootView, Flow textFlow,
      View contactItemRadio, View contactName, View email, View phone, ShimmerFrameLayout ypayShimmer) {
    this.rootView = rootView;
    this.textFlow = textFlow;
    this.contactItemRadio = contactItemRadio;
    this.contactName = contactName;
    this.email = email;
    this.phone = phone;
    this.ypayShimmer = ypayShimmer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ContactListScreenLoaderBinding bind(View rootView) {
    // id is left unassigned here. Every path that reaches the code after the block has set it,
    // which lets the error name the view that failed.
    int id;
    missingId: {
      id = ViewIds.textFlow;
      Flow textFlow = ViewBindings.findChildViewById(rootView, id);
      if (textFlow == null) {
        break missingId;
      }

      id = ViewIds.ypay_contact_item_radio;
      View contactItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (contactItemRadio == null) {
        break missingId;
      }

      id = ViewIds.ypay_contact_name;
      View contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = ViewIds.ypay_email;
      View email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = ViewIds.ypay_phone;
      View phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = ViewIds.ypay_shimmer;
      ShimmerFrameLayout ypayShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmer == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here. Because the lookups come first, a
      // missing child is reported before a wrong root type.
      return new ContactListScreenLoaderBinding((FrameLayout) rootView, textFlow, contactItemRadio,
          contactName, email, phone, ypayShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ContactListScreenLoaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters and keeps the
    // returned root as the inflated view.
    View root = inflater.inflate(LayoutIds.ypay_item_contact_list_screen_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
