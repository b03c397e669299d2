/*
 * Binds the add-contact row, a ConstraintLayout root holding an accessory image, an add icon and
 * an add label. inflate() builds the row and can attach it to a parent. bind() resolves the three
 * children in order and stops at the first missing one, reporting its resource name in a
 * NullPointerException.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class ContactListAddItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the view that inflate() creates, or the view handed to bind(),
   * cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView accessoryImage;

  public final ImageView addIcon;

  public final TextView addLabel;

  private ContactListAddItemBinding(ConstraintLayout rootView,
      ImageView accessoryImage, ImageView addIcon, TextView addLabel) {
    this.rootView = rootView;
    this.accessoryImage = accessoryImage;
    this.addIcon = addIcon;
    this.addLabel = addLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContactListAddItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row correct layout params while
    // leaving the addView call under the caller's control.
    View root = inflater.inflate(LayoutIds.ypay_item_contact_list_screen_add, parent, false);
    // When true, the row is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return ContactListAddItemBinding.bind(root);
  }

  /**
   * id is updated before every lookup, so the error path can name which of the three ids was
   * missing. For example, a row lacking only its label reports ypay_add_label.
   */
  public static ContactListAddItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ypay_accessory_image;
      ImageView accessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (accessoryImage == null) {
        break missingId;
      }

      id = ViewIds.ypay_add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = ViewIds.ypay_add_label;
      TextView addLabel = ViewBindings.findChildViewById(rootView, id);
      if (addLabel == null) {
        break missingId;
      }

      // The cast runs only after the three lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ContactListAddItemBinding((ConstraintLayout) rootView, accessoryImage, addIcon,
          addLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
