/*
 * Binds the ypay_view_main_button layout, which is inflated directly into a given parent; that
 * parent becomes the binding's root. bind then looks up the icon, the LinearLayout container and
 * the two title text views, throwing if any of them is missing.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.Ids;
import com.yandex.pay.core.widgets.Layouts;

public final class MainButtonBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed in, with no cast.
   */
  private final View rootView;

  public final ImageView icon;

  public final LinearLayout container;

  public final TextView titleSubtext;

  public final TextView titleText;

  private MainButtonBinding(View rootView, ImageView icon,
      LinearLayout container, TextView titleSubtext,
      TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.titleSubtext = titleSubtext;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MainButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = Ids.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Ids.ypay_container_mainbutton;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Ids.ypay_title_subtext;
      TextView titleSubtext = ViewBindings.findChildViewById(rootView, id);
      if (titleSubtext == null) {
        break missingId;
      }

      id = Ids.ypay_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No root cast is made here, so any View is accepted as the root.
      return new MainButtonBinding(rootView, icon, container, titleSubtext, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MainButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected at once with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the layout to parent, so bind then
    // searches parent for the views.
    inflater.inflate(Layouts.ypay_view_main_button, parent);
    return bind(parent);
  }
}
