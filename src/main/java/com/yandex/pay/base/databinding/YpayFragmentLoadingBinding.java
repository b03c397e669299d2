/*
 * Wraps an already-inflated loading layout, resolving its five children once in bind and exposing
 * them as public final fields. bind stores each id in id before its lookup, and a null result
 * breaks out of the labelled block. The code after the block turns that id into a resource name
 * for the NullPointerException. On success the private constructor keeps the references, and
 * getRoot hands back the ConstraintLayout that bind received.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.view.BoxLoaderView;

/**
 * Binding for the loading screen. There is no inflate method, so callers pass an existing view
 * tree to bind.
 */
public final class YpayFragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayAvatar;

  @NonNull
  public final BoxLoaderView loadingProgress;

  @NonNull
  public final TextView loadingSubtitle;

  @NonNull
  public final TextView loadingTitle;

  /**
   * Bound from ID ypay_logo2.
   */
  @NonNull
  public final ImageView logo;

  private YpayFragmentLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ypayAvatar,
      @NonNull BoxLoaderView loadingProgress, @NonNull TextView loadingSubtitle,
      @NonNull TextView loadingTitle, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.ypayAvatar = ypayAvatar;
    this.loadingProgress = loadingProgress;
    this.loadingSubtitle = loadingSubtitle;
    this.loadingTitle = loadingTitle;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All five children are required. The first missing one, in the order below, is named in the
   * NullPointerException. The root is cast to ConstraintLayout only after every lookup succeeds.
   */
  @NonNull
  public static YpayFragmentLoadingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the failing id. For example,
    // if the subtitle is absent, id equals ViewIds.ypay_loading_subtitle, and the message names
    // that resource.
    int id;
    missingId: {
      id = ViewIds.ypay_avatar;
      ImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = ViewIds.ypay_loading_progress;
      // The declared type acts as a cast, so a view of another type under this id throws
      // ClassCastException instead of being reported as missing.
      BoxLoaderView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = ViewIds.ypay_loading_subtitle;
      TextView loadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingSubtitle == null) {
        break missingId;
      }

      id = ViewIds.ypay_loading_title;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = ViewIds.ypay_logo2;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new YpayFragmentLoadingBinding((ConstraintLayout) rootView, ypayAvatar, loadingProgress,
          loadingSubtitle, loadingTitle, logo);
    }
    // The resource name is resolved only on this failure path, and it uses the resources of the
    // rootView that was passed in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
