/*
 * Binds the dialog layout for this payment method. Unlike the status dialogs, it holds a Compose
 * host view and a drag handle image next to the root. inflate builds the tree and passes it
 * straight to bind. bind looks up the two children by ID and throws on the first one absent, so a
 * binding holds both views.
 */
package ru.quasavia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quasavia.sdk.R;

public final class DialogCpsdkPaymentSbpBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ComposeView composeView;

  public final ImageView imageDragHandle;

  public final ConstraintLayout root;

  private DialogCpsdkPaymentSbpBinding(ConstraintLayout rootView,
      ComposeView composeView, ImageView imageDragHandle, ConstraintLayout root) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.imageDragHandle = imageDragHandle;
    this.root = root;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCpsdkPaymentSbpBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  public static DialogCpsdkPaymentSbpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added only on request, so bind always receives the
    // inflated root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_cpsdk_payment_sbp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCpsdkPaymentSbpBinding bind(View rootView) {
    int id;
    // compose_view is checked before image_drag_handle, and id tracks the current lookup, so a
    // break reports whichever of the two was missing first.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.image_drag_handle;
      ImageView imageDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageDragHandle == null) {
        break missingId;
      }

      // root is the same ConstraintLayout that getRoot() returns; any other root type fails here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new DialogCpsdkPaymentSbpBinding((ConstraintLayout) rootView, composeView,
          imageDragHandle, root);
    }
    // For example, if both children are absent, only compose_view is named, since the block exits
    // at the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
