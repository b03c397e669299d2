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

/**
 * Binding for the contact form. It has no inflate method, so it only wraps a view tree created
 * elsewhere and passed to bind.
 */
@SuppressWarnings("unused") public final class ContactFormBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backButton;

  @NonNull
  public final ContactEditText emailField;

  @NonNull
  public final ContactEditText nameField;

  @NonNull
  public final MainButton mainButton;

  @NonNull
  public final ContactEditText phoneField;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final NestedScrollView scrollArea;

  @NonNull
  public final View shadowDivider;

  @NonNull
  public final TextView title;

  @NonNull
  public final ContactEditText surnameField;

  private ContactFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backButton, @NonNull ContactEditText emailField,
      @NonNull ContactEditText nameField, @NonNull MainButton mainButton,
      @NonNull ContactEditText phoneField, @NonNull ImageView removeIcon,
      @NonNull NestedScrollView scrollArea, @NonNull View shadowDivider, @NonNull TextView title,
      @NonNull ContactEditText surnameField) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailField = emailField;
    this.nameField = nameField;
    this.mainButton = mainButton;
    this.phoneField = phoneField;
    this.removeIcon = removeIcon;
    this.scrollArea = scrollArea;
    this.shadowDivider = shadowDivider;
    this.title = title;
    this.surnameField = surnameField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in ID-name order, not field order, so on failure the reported ID is the first
   * missing one in this order. The root must be a ConstraintLayout; any other type throws
   * ClassCastException, but only after every lookup has passed.
   */
  @NonNull
  public static ContactFormBinding2 bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the exception below can name the view that was
    // absent.
    int id;
    missingId: {
      id = ViewIds.email;
      ContactEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = ViewIds.name;
      ContactEditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = ViewIds.phone;
      ContactEditText phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = ViewIds.scroll_area;
      NestedScrollView scrollArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = ViewIds.surname;
      ContactEditText surnameField = ViewBindings.findChildViewById(rootView, id);
      if (surnameField == null) {
        break missingId;
      }

      id = ViewIds.ypay_back_button;
      BackButtonView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_main_button;
      MainButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = ViewIds.ypay_shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = ViewIds.ypay_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is always reported before a wrong root type.
      return new ContactFormBinding2((ConstraintLayout) rootView, backButton, emailField,
          nameField, mainButton, phoneField, removeIcon, scrollArea, shadowDivider, title,
          surnameField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
