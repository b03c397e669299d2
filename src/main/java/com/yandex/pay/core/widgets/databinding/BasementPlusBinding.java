/*
 * Gives typed access to the five views of the ypay_view_basement_plus layout under a LinearLayout
 * root: the arrow and plus images and three text views for the return title, the points and the
 * why text. inflate creates the tree and hands it to bind, which resolves every view or throws.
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

public final class BasementPlusBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView arrowNavigation;

  public final ImageView plusImage;

  public final TextView pointsReturnWhy;

  public final TextView pointsReturn;

  public final TextView titleReturn;

  private BasementPlusBinding(LinearLayout rootView, ImageView arrowNavigation,
      ImageView plusImage, TextView pointsReturnWhy,
      TextView pointsReturn, TextView titleReturn) {
    this.rootView = rootView;
    this.arrowNavigation = arrowNavigation;
    this.plusImage = plusImage;
    this.pointsReturnWhy = pointsReturnWhy;
    this.pointsReturn = pointsReturn;
    this.titleReturn = titleReturn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BasementPlusBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null result jumps past the constructor call with
    // id still holding that view's id.
    missingId: {
      id = Ids.ypay_image_arrow_navigation;
      ImageView arrowNavigation = ViewBindings.findChildViewById(rootView, id);
      if (arrowNavigation == null) {
        break missingId;
      }

      id = Ids.ypay_image_plus;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = Ids.ypay_plus_point_return_why;
      TextView pointsReturnWhy = ViewBindings.findChildViewById(rootView, id);
      if (pointsReturnWhy == null) {
        break missingId;
      }

      id = Ids.ypay_plus_points_return;
      TextView pointsReturn = ViewBindings.findChildViewById(rootView, id);
      if (pointsReturn == null) {
        break missingId;
      }

      id = Ids.ypay_title_return;
      TextView titleReturn = ViewBindings.findChildViewById(rootView, id);
      if (titleReturn == null) {
        break missingId;
      }

      // This is reached only when all five views were found; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new BasementPlusBinding((LinearLayout) rootView, arrowNavigation, plusImage,
          pointsReturnWhy, pointsReturn, titleReturn);
    }
    // The id is converted to its resource name so the exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BasementPlusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the root is added to parent
    // before binding, so parent must be non-null in that case.
    View root = inflater.inflate(Layouts.ypay_view_basement_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
