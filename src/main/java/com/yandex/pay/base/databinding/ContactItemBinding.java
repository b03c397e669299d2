/*
 * Holds typed references to the nine child views of a contact row: two ConstraintLayout Flow
 * helpers, a radio image, a name, two subtitles, an edit handle, an accessory image and an error
 * indicator. bind looks up each ID under the root in a fixed order and keeps the current ID in a
 * shared local, so the first missing view can be named in the thrown NullPointerException. inflate
 * requires a non-null parent, attaches the layout into it and binds against the parent, so the
 * parent becomes getRoot().
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class ContactItemBinding implements ViewBinding {
  private final View rootView;

  /**
   * Found under the ID textFlow, which, unlike the other IDs here, carries no ypay_ prefix.
   */
  public final Flow textFlow;

  public final ImageView accessoryImage;

  public final Flow accessoryImagesFlow;

  public final ImageView contactItemRadio;

  public final TextView contactName;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View editHandler;

  public final ImageView ypayErrorIndicatorImage;

  public final TextView ypayFirstSubtitle;

  public final TextView ypaySecondSubtitle;

  private ContactItemBinding(View rootView, Flow textFlow, ImageView accessoryImage,
      Flow accessoryImagesFlow, ImageView contactItemRadio, TextView contactName, View editHandler,
      ImageView ypayErrorIndicatorImage, TextView ypayFirstSubtitle, TextView ypaySecondSubtitle) {
    this.rootView = rootView;
    this.textFlow = textFlow;
    this.accessoryImage = accessoryImage;
    this.accessoryImagesFlow = accessoryImagesFlow;
    this.contactItemRadio = contactItemRadio;
    this.contactName = contactName;
    this.editHandler = editHandler;
    this.ypayErrorIndicatorImage = ypayErrorIndicatorImage;
    this.ypayFirstSubtitle = ypayFirstSubtitle;
    this.ypaySecondSubtitle = ypaySecondSubtitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ContactItemBinding bind(View rootView) {
    // Example: if the first six views exist but ypay_error_indicator_image does not, id holds that
    // ID at the break, the last two lookups never run, and the exception names that resource.
    int id;
    missingId: {
      id = ViewIds.textFlow;
      Flow textFlow = ViewBindings.findChildViewById(rootView, id);
      if (textFlow == null) {
        break missingId;
      }

      id = ViewIds.ypay_accessory_image;
      ImageView accessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (accessoryImage == null) {
        break missingId;
      }

      id = ViewIds.ypay_accessory_images_flow;
      Flow accessoryImagesFlow = ViewBindings.findChildViewById(rootView, id);
      if (accessoryImagesFlow == null) {
        break missingId;
      }

      id = ViewIds.ypay_contact_item_radio;
      ImageView contactItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (contactItemRadio == null) {
        break missingId;
      }

      id = ViewIds.ypay_contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = ViewIds.ypay_edit_handler;
      View editHandler = ViewBindings.findChildViewById(rootView, id);
      if (editHandler == null) {
        break missingId;
      }

      id = ViewIds.ypay_error_indicator_image;
      ImageView ypayErrorIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayErrorIndicatorImage == null) {
        break missingId;
      }

      id = ViewIds.ypay_first_subtitle;
      TextView ypayFirstSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayFirstSubtitle == null) {
        break missingId;
      }

      id = ViewIds.ypay_second_subtitle;
      TextView ypaySecondSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySecondSubtitle == null) {
        break missingId;
      }

      return new ContactItemBinding(rootView, textFlow, accessoryImage, accessoryImagesFlow,
          contactItemRadio, contactName, editHandler, ypayErrorIndicatorImage, ypayFirstSubtitle,
          ypaySecondSubtitle);
    }
    // The ID is turned into its resource name through the root's Resources, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ContactItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected before inflating, because the binding is built on parent itself
    // and would otherwise have no root to search or return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.ypay_view_contact_item, parent);
    return bind(parent);
  }
}
