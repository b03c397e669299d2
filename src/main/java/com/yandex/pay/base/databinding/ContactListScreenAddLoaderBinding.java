/*
 * Binds a loading placeholder for an add entry in the contact list, rooted in a FrameLayout and
 * holding a ShimmerFrameLayout from the Shimmer library. bind looks up three placeholder views and
 * the shimmer in order, throwing a NullPointerException that names the first missing ID. It casts
 * the root to FrameLayout only after all lookups succeed, so a wrong root type surfaces as a
 * ClassCastException, not as a missing-view error. inflate builds a detached view, optionally adds
 * it to parent, and binds that view.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class ContactListScreenAddLoaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Typed as plain View, like addIcon and addLabel, so these placeholders expose only View
   * methods.
   */
  public final View accessoryImage;

  public final View addIcon;

  public final View addLabel;

  public final ShimmerFrameLayout ypayShimmer;

  private ContactListScreenAddLoaderBinding(FrameLayout rootView, View accessoryImage,
      View addIcon, View addLabel, ShimmerFrameLayout ypayShimmer) {
    this.rootView = rootView;
    this.accessoryImage = accessoryImage;
    this.addIcon = addIcon;
    this.addLabel = addLabel;
    this.ypayShimmer = ypayShimmer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ContactListScreenAddLoaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ypay_accessory_image;
      View accessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (accessoryImage == null) {
        break missingId;
      }

      id = ViewIds.ypay_add_icon;
      View addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = ViewIds.ypay_add_label;
      View addLabel = ViewBindings.findChildViewById(rootView, id);
      if (addLabel == null) {
        break missingId;
      }

      id = ViewIds.ypay_shimmer;
      ShimmerFrameLayout ypayShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmer == null) {
        break missingId;
      }

      return new ContactListScreenAddLoaderBinding((FrameLayout) rootView, accessoryImage, addIcon,
          addLabel, ypayShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ContactListScreenAddLoaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false means bind always receives the freshly inflated view, whether or not it is
    // then added to parent.
    View root = inflater.inflate(LayoutIds.ypay_item_contact_list_screen_add_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
