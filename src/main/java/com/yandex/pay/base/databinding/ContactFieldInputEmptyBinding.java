/*
 * Binds the views of a contact input field whose root is a ConstraintLayout. bind casts the root
 * first, so a root of another type fails with ClassCastException before any lookup. It then finds
 * six required children in order and throws on the first absent one, naming it. The same
 * ConstraintLayout is stored both as the root and as the container field. inflate inflates without
 * attaching, adds the new view to parent itself only when asked, and binds against the new view
 * rather than the parent.
 */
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

public final class ContactFieldInputEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final Space horizontalGuideline;

  public final ImageView ypayClearIndicator;

  public final View editTextBackground;

  public final TextView ypayInputError;

  public final TextView ypayInputHint;

  public final EditText ypayInputText;

  private ContactFieldInputEmptyBinding(ConstraintLayout rootView, ConstraintLayout container,
      Space horizontalGuideline, ImageView ypayClearIndicator, View editTextBackground,
      TextView ypayInputError, TextView ypayInputHint, EditText ypayInputText) {
    this.rootView = rootView;
    this.container = container;
    this.horizontalGuideline = horizontalGuideline;
    this.ypayClearIndicator = ypayClearIndicator;
    this.editTextBackground = editTextBackground;
    this.ypayInputError = ypayInputError;
    this.ypayInputHint = ypayInputHint;
    this.ypayInputText = ypayInputText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContactFieldInputEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast root is passed twice to the constructor, so getRoot() and container always return
      // the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.horizontal_guideline;
      Space horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = ViewIds.ypay_clear_indicator;
      ImageView ypayClearIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ypayClearIndicator == null) {
        break missingId;
      }

      // Typed as plain View, so only View methods are available on it without a cast.
      id = ViewIds.ypay_edit_text_background;
      View editTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (editTextBackground == null) {
        break missingId;
      }

      id = ViewIds.ypay_input_error;
      TextView ypayInputError = ViewBindings.findChildViewById(rootView, id);
      if (ypayInputError == null) {
        break missingId;
      }

      id = ViewIds.ypay_input_hint;
      TextView ypayInputHint = ViewBindings.findChildViewById(rootView, id);
      if (ypayInputHint == null) {
        break missingId;
      }

      id = ViewIds.ypay_input_text;
      EditText ypayInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayInputText == null) {
        break missingId;
      }

      return new ContactFieldInputEmptyBinding(container, container, horizontalGuideline,
          ypayClearIndicator, editTextBackground, ypayInputError, ypayInputHint, ypayInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ContactFieldInputEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching while still letting parent supply layout
    // parameters, and the view is added below only when attachToParent is true. parent is
    // dereferenced only in that branch.
    View root = inflater.inflate(LayoutIds.ypay_view_contact_field_input_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
