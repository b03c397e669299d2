/*
 * Binds the billing contact editing screen: a ConstraintLayout root with name, surname, email and
 * phone ContactEditText fields, a scroll area, back and main buttons, a remove icon, a shadow
 * divider and a title. Only bind is offered, so the caller supplies an already inflated root. bind
 * resolves ten children one after another and either returns the binding or throws naming the
 * first missing id. Several fields are named differently from their constructor parameters; for
 * example, emailField receives email.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.base.presentation.views.contact.ContactEditText;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

@SuppressWarnings("unused") public final class YpayFragmentEditBillingContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView ypayBackButton;

  @NonNull
  public final ContactEditText emailField;

  @NonNull
  public final ContactEditText nameField;

  @NonNull
  public final MainButton ypayMainButton;

  @NonNull
  public final ContactEditText phoneField;

  @NonNull
  public final ImageView ypayRemoveIcon;

  @NonNull
  public final NestedScrollView scrollArea;

  @NonNull
  public final View shadowDivider;

  @NonNull
  public final TextView ypayTitle;

  @NonNull
  public final ContactEditText surnameField;

  /**
   * The parameters follow the class's field order, not the order of lookups in bind, which finds
   * the contact fields and scroll area before the buttons; the call in bind places each local in
   * its matching position.
   */
  private YpayFragmentEditBillingContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView ypayBackButton, @NonNull ContactEditText email,
      @NonNull ContactEditText name, @NonNull MainButton ypayMainButton,
      @NonNull ContactEditText phone, @NonNull ImageView ypayRemoveIcon,
      @NonNull NestedScrollView scrollArea, @NonNull View shadowDivider, @NonNull TextView ypayTitle,
      @NonNull ContactEditText surname) {
    this.rootView = rootView;
    this.ypayBackButton = ypayBackButton;
    this.emailField = email;
    this.nameField = name;
    this.ypayMainButton = ypayMainButton;
    this.phoneField = phone;
    this.ypayRemoveIcon = ypayRemoveIcon;
    this.scrollArea = scrollArea;
    this.shadowDivider = shadowDivider;
    this.ypayTitle = ypayTitle;
    this.surnameField = surname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentEditBillingContactBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when more than one view is absent: if both
    // name and phone are missing, name is checked first, so its resource name appears in the
    // message.
    missingId: {
      id = ViewIds.email;
      ContactEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = ViewIds.name;
      ContactEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.phone;
      ContactEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = ViewIds.scroll_area;
      NestedScrollView scrollArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = ViewIds.surname;
      ContactEditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = ViewIds.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_main_button;
      MainButton ypayMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayMainButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_remove_icon;
      ImageView ypayRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ypayRemoveIcon == null) {
        break missingId;
      }

      id = ViewIds.ypay_shadow_divider;
      // Typed as plain View, so a view of any kind with this id satisfies the lookup.
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = ViewIds.ypay_title;
      TextView ypayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; swapping two ContactEditText arguments would
      // still compile but would put, e.g., the phone view into nameField.
      return new YpayFragmentEditBillingContactBinding((ConstraintLayout) rootView, ypayBackButton, email,
          name, ypayMainButton, phone, ypayRemoveIcon, scrollArea, shadowDivider, ypayTitle,
          surname);
    }
    // getResourceName yields the package:type/entry form of the id held when the block was left,
    // and that text goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
