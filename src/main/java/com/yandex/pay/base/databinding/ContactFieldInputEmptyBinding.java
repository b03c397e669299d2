package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

/**
 * Binding for the empty contact-field input. container and rootView are the same ConstraintLayout
 * object, so a change made through either affects one view.
 */
public final class ContactFieldInputEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final Space horizontalGuideline;

  public final ImageView clearIndicator;

  public final View editTextBackground;

  public final TextView inputError;

  public final TextView inputHint;

  public final EditText inputText;

  private ContactFieldInputEmptyBinding(ConstraintLayout rootView, ConstraintLayout container,
      Space horizontalGuideline, ImageView clearIndicator, View editTextBackground,
      TextView inputError, TextView inputHint, EditText inputText) {
    this.rootView = rootView;
    this.container = container;
    this.horizontalGuideline = horizontalGuideline;
    this.clearIndicator = clearIndicator;
    this.editTextBackground = editTextBackground;
    this.inputError = inputError;
    this.inputHint = inputHint;
    this.inputText = inputText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContactFieldInputEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is taken directly because the child lookup searches only below the root, never
      // the root itself. This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException, never with the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.horizontal_guideline;
      Space horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      // Each id is assigned before its lookup so that a break reports exactly the view that
      // failed. Views after it are not checked.
      id = ViewIds.ypay_clear_indicator;
      ImageView clearIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clearIndicator == null) {
        break missingId;
      }

      id = ViewIds.ypay_edit_text_background;
      View editTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (editTextBackground == null) {
        break missingId;
      }

      id = ViewIds.ypay_input_error;
      TextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = ViewIds.ypay_input_hint;
      TextView inputHint = ViewBindings.findChildViewById(rootView, id);
      if (inputHint == null) {
        break missingId;
      }

      id = ViewIds.ypay_input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      return new ContactFieldInputEmptyBinding(container, container, horizontalGuideline,
          clearIndicator, editTextBackground, inputError, inputHint, inputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ContactFieldInputEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only contributes layout params and may be null when
    // attachToParent is false. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.ypay_view_contact_field_input_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
