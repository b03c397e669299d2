/*
 * Wraps the payment dialog layout for this method. It binds a finish button, a status icon, a
 * description text and a status text, next to the root. inflate always routes through bind, which
 * resolves the four children by ID in a fixed order. A missing child stops bind with an exception
 * naming it, so no binding is created with a null view.
 */
package ru.quasavia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quasavia.sdk.R;

public final class DialogCpsdkPaymentTpayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button buttonFinish;

  public final ImageView iconStatus;

  public final ConstraintLayout root;

  public final TextView textDescription;

  public final TextView textStatus;

  private DialogCpsdkPaymentTpayBinding(ConstraintLayout rootView,
      Button buttonFinish, ImageView iconStatus, ConstraintLayout root,
      TextView textDescription, TextView textStatus) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.iconStatus = iconStatus;
    this.root = root;
    this.textDescription = textDescription;
    this.textStatus = textStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCpsdkPaymentTpayBinding inflate(LayoutInflater inflater) {
    // Passing no parent returns a detached root, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static DialogCpsdkPaymentTpayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, and the view is added afterwards when requested, so
    // bind gets the inflated root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_cpsdk_payment_tpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCpsdkPaymentTpayBinding bind(View rootView) {
    int id;
    // Every lookup writes its ID to id before searching; a null view breaks out with id pointing
    // at that view for the error message.
    missingId: {
      id = R.id.button_finish;
      Button buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.icon_status;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      // root aliases the same ConstraintLayout that getRoot() returns; a root of another type
      // throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new DialogCpsdkPaymentTpayBinding((ConstraintLayout) rootView, buttonFinish,
          iconStatus, root, textDescription, textStatus);
    }
    // For example, a tree missing button_finish fails on the first lookup, and the message names
    // that ID even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
