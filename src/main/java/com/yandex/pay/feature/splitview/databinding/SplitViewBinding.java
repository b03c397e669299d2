/*
 * Typed references to the seven required children of the main split view: info and logo images,
 * the animated plans list and its background, a switch toggle, and title and subtitle texts. bind
 * locates them by ID in a fixed order and fails fast with a NullPointerException naming the first
 * ID not found. inflate adds the split layout into a non-null parent and binds that parent.
 */
package com.yandex.pay.feature.splitview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.SwitchToggle;
import com.yandex.pay.feature.splitview.SplitViewIds;
import com.yandex.pay.feature.splitview.SplitViewLayouts;
import com.yandex.pay.feature.splitview.parts.list.SplitPlansAnimatedList;

public final class SplitViewBinding implements ViewBinding {
  private final View rootView;

  public final ImageView ypaySplitInfo;

  public final ImageView logoImage;

  public final SplitPlansAnimatedList plansList;

  public final View plansBackground;

  public final SwitchToggle ypaySplitSwitch;

  public final TextView titleView;

  public final TextView subtitleView;

  private SplitViewBinding(View rootView, ImageView infoImage, ImageView logoImage,
      SplitPlansAnimatedList plansList, View plansBackground, SwitchToggle splitSwitch,
      TextView titleView, TextView subtitleView) {
    this.rootView = rootView;
    this.ypaySplitInfo = infoImage;
    this.logoImage = logoImage;
    this.plansList = plansList;
    this.plansBackground = plansBackground;
    this.ypaySplitSwitch = splitSwitch;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SplitViewBinding bind(View rootView) {
    // Overwritten before each lookup, so on early exit it identifies exactly the view that could
    // not be found.
    int id;
    // Any failed lookup breaks to the end of this block. With the info and logo images present but
    // no plans list, id is ypay_split_plans and the remaining four children are not searched.
    missingId: {
      id = SplitViewIds.ypay_split_info;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_split_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_split_plans;
      SplitPlansAnimatedList plansList = ViewBindings.findChildViewById(rootView, id);
      if (plansList == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_split_plans_background;
      View plansBackground = ViewBindings.findChildViewById(rootView, id);
      if (plansBackground == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_split_switch;
      SwitchToggle splitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (splitSwitch == null) {
        break missingId;
      }

      // ypay_split_title is also the ID SplitResultBinding binds as its title, within a different
      // layout.
      id = SplitViewIds.ypay_split_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_split_title_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new SplitViewBinding(rootView, infoImage, logoImage, plansList, plansBackground,
          splitSwitch, titleView, subtitleView);
    }
    // getResourceName turns the ID into a name for the message, and the failure is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null because inflation attaches into it and it becomes the binding root
   * returned by getRoot.
   */
  public static SplitViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(SplitViewLayouts.ypay_view_split, parent);
    return bind(parent);
  }
}
