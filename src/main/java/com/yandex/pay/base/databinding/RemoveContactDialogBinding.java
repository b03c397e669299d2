/*
 * Binds the remove-contact dialog layout: a FrameLayout root with a title, an accept MainButton
 * and a cancel text view. inflate() creates the tree and optionally attaches it; bind() resolves
 * the three children by id. The first absent child ends binding with a NullPointerException naming
 * its resource.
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
import com.yandex.pay.core.widgets.buttons.MainButton;

public final class RemoveContactDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MainButton ypayAcceptButton;

  /**
   * The cancel control is a TextView rather than a button class. It is filled from the constructor
   * parameter named cancelButton.
   */
  public final TextView ypayCancelButton;

  public final TextView dialogTitle;

  private RemoveContactDialogBinding(FrameLayout rootView,
      MainButton ypayAcceptButton, TextView cancelButton,
      TextView dialogTitle) {
    this.rootView = rootView;
    this.ypayAcceptButton = ypayAcceptButton;
    this.ypayCancelButton = cancelButton;
    this.dialogTitle = dialogTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RemoveContactDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The dialog is inflated detached; it joins the parent only through the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.ypay_dialog_remove_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RemoveContactDialogBinding.bind(root);
  }

  /**
   * Order of checks is accept button, cancel button, title. A layout missing both buttons reports
   * ypay_accept_button.
   */
  public static RemoveContactDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ypay_accept_button;
      MainButton ypayAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayAcceptButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast is applied only after all three children were
      // found.
      return new RemoveContactDialogBinding((FrameLayout) rootView, ypayAcceptButton, cancelButton,
          dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
