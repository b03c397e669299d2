/*
 * Typed view binding for the ypay_badge_plus_points layout. inflate creates the view tree, and
 * bind looks up the badge image and text, failing fast if either is absent. The root must be a
 * LinearLayout, and badgeContainer is that same root object.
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

public final class BadgePlusPointsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView badgeImage;

  public final LinearLayout badgeContainer;

  public final TextView badgeText;

  private BadgePlusPointsBinding(LinearLayout rootView, ImageView badgeImage,
      LinearLayout badgeContainer, TextView badgeText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.badgeContainer = badgeContainer;
    this.badgeText = badgeText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BadgePlusPointsBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id.
    missingId: {
      id = Ids.ypay_badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout badgeContainer = (LinearLayout) rootView;

      id = Ids.ypay_badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      return new BadgePlusPointsBinding((LinearLayout) rootView, badgeImage, badgeContainer,
          badgeText);
    }
    // getResourceName turns the numeric id into a name, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BadgePlusPointsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only; addView runs only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(Layouts.ypay_badge_plus_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
