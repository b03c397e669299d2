/*
 * Binds the pay button's seven child views to typed fields. inflate adds the layout straight into
 * the given parent and then binds that same parent. bind looks the IDs up in a fixed order and
 * stops at the first one that is absent, so a binding either holds every view or is never created.
 */
package com.yandex.pay.widgets.button.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.widgets.button.PayButtonIds;
import com.yandex.pay.widgets.button.PayButtonLayouts;

/**
 * View binding of ypay_view_button_pay, a merge layout inflated into the button itself.
 */
public final class ButtonBinding implements ViewBinding {
  /**
   * The view all children were searched under; after inflate it is the parent that was passed in,
   * not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout buttonView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ButtonBinding(@NonNull View rootView, @NonNull FrameLayout buttonView,
      @NonNull LinearLayout contentLayout, @NonNull TextView errorText,
      @NonNull ImageView loadingIcon, @NonNull ImageView logoImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.contentLayout = contentLayout;
    this.errorText = errorText;
    this.loadingIcon = loadingIcon;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The non-null annotation is not checked at run time, so a null parent is rejected here, with
    // the argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, which a merge layout needs; the
    // returned view is dropped and parent itself is bound.
    inflater.inflate(PayButtonLayouts.ypay_view_button_pay, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    // Keeps the ID currently looked up, so after a break it still names the view that was missing.
    int id;
    // Labeled block: any break skips the constructor and falls through to the error after the
    // block.
    missingId: {
      id = PayButtonIds.containerMain;
      FrameLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = PayButtonIds.containerContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = PayButtonIds.textErrorMessage;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = PayButtonIds.progressLoading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = PayButtonIds.imageLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = PayButtonIds.textSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = PayButtonIds.textTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ButtonBinding(rootView, buttonView, contentLayout, errorText, loadingIcon,
          logoImage, subtitleText, titleText);
    }
    // If textSubtitle is absent, id still holds PayButtonIds.textSubtitle, so the message names
    // that resource; an ID unknown to the resources makes getResourceName throw its own exception
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
