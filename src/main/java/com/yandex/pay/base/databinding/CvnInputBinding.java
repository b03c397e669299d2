/*
 * Binds the label, text field and hint of a CVN input layout. bind finds the three IDs in order
 * and throws a NullPointerException naming the first one missing. inflate requires a non-null
 * parent, inflates the layout into it, and binds against the parent, so the parent is both the
 * search root and getRoot().
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class CvnInputBinding implements ViewBinding {
  private final View rootView;

  public final TextView ypayCvnInputLabel;

  public final EditText ypayCvnInputText;

  public final TextView ypayCvnInputTextHint;

  private CvnInputBinding(View rootView, TextView ypayCvnInputLabel, EditText ypayCvnInputText,
      TextView ypayCvnInputTextHint) {
    this.rootView = rootView;
    this.ypayCvnInputLabel = ypayCvnInputLabel;
    this.ypayCvnInputText = ypayCvnInputText;
    this.ypayCvnInputTextHint = ypayCvnInputTextHint;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CvnInputBinding bind(View rootView) {
    int id;
    // The labelled block lets every failed lookup break to one shared error path, and the id
    // variable carries which lookup failed.
    missingId: {
      id = ViewIds.ypay_cvn_input_label;
      TextView ypayCvnInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayCvnInputLabel == null) {
        break missingId;
      }

      id = ViewIds.ypay_cvn_input_text;
      EditText ypayCvnInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayCvnInputText == null) {
        break missingId;
      }

      id = ViewIds.ypay_cvn_input_text_hint;
      TextView ypayCvnInputTextHint = ViewBindings.findChildViewById(rootView, id);
      if (ypayCvnInputTextHint == null) {
        break missingId;
      }

      return new CvnInputBinding(rootView, ypayCvnInputLabel, ypayCvnInputText, ypayCvnInputTextHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CvnInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated layout's own top view is not kept, so getRoot returns parent.
    inflater.inflate(LayoutIds.ypay_view_cvn_input, parent);
    return bind(parent);
  }
}
