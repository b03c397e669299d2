/*
 * Binds an already inflated card-change layout to typed fields. bind looks up five child views by
 * id in a fixed order, stops at the first one that is absent, and otherwise wraps the root
 * together with all five references. The fields are final and set once in the private constructor,
 * so an instance always holds every view it names. getRoot hands back the layout root with its
 * touch-intercepting type.
 */
package com.yandex.pay.bolt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.presentation.views.popup.InterceptTouchConstraintLayout;
import com.yandex.pay.bolt.ViewIds;
import com.yandex.pay.core.widgets.buttons.MainButton;

public final class ChangeSplitCardBinding implements ViewBinding {
  @NonNull
  private final InterceptTouchConstraintLayout rootView;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final MainButton cancelButton;

  @NonNull
  public final TextView changeSplitCardDescription;

  @NonNull
  public final TextView changeSplitCardTitle;

  @NonNull
  public final MainButton submitButton;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ChangeSplitCardBinding(@NonNull InterceptTouchConstraintLayout rootView,
      @NonNull ImageView bankLogo, @NonNull MainButton cancelButton,
      @NonNull TextView changeSplitCardDescription, @NonNull TextView changeSplitCardTitle,
      @NonNull MainButton submitButton) {
    this.rootView = rootView;
    this.bankLogo = bankLogo;
    this.cancelButton = cancelButton;
    this.changeSplitCardDescription = changeSplitCardDescription;
    this.changeSplitCardTitle = changeSplitCardTitle;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public InterceptTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeSplitCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return below and falls through to the error
    // path, with id still holding the view that was not found.
    missingId: {
      id = ViewIds.ypay_bank_logo;
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = ViewIds.ypay_cancel_button;
      MainButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_change_split_card_description;
      TextView changeSplitCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (changeSplitCardDescription == null) {
        break missingId;
      }

      id = ViewIds.ypay_change_split_card_title;
      TextView changeSplitCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeSplitCardTitle == null) {
        break missingId;
      }

      id = ViewIds.ypay_submit_button;
      MainButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not the intercepting
      // layout throws ClassCastException here rather than the missing-view error.
      return new ChangeSplitCardBinding((InterceptTouchConstraintLayout) rootView, bankLogo,
          cancelButton, changeSplitCardDescription, changeSplitCardTitle, submitButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
