/*
 * Binds the error screen layout, a ConstraintLayout with a back button, an image, a main button,
 * title and subtitle texts and an overlay view, into final fields. Only bind is offered, so
 * inflation happens elsewhere. bind looks up the six children in order and returns the binding or
 * throws with the first missing id's resource name.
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
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

@SuppressWarnings("unused") public final class YpayFragmentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MainButton mainButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Found under the id ypay_view2 and typed as plain View, so a view of any kind with that id is
   * accepted.
   */
  @NonNull
  public final View overlayView;

  private YpayFragmentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull BackButtonView backButton,
      @NonNull ImageView imageView, @NonNull MainButton mainButton, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull View overlayView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageView = imageView;
    this.mainButton = mainButton;
    this.subtitle = subtitle;
    this.title = title;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break at any point leaves id naming the view
    // that failed; e.g. if only the subtitle is absent, the first three lookups pass and the
    // message names the subtitle id.
    missingId: {
      id = ViewIds.ypay_error_back;
      BackButtonView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_error_imageview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.ypay_error_main_button;
      MainButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_error_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.ypay_error_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.ypay_view2;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new YpayFragmentErrorBinding((ConstraintLayout) rootView, backButton, imageView, mainButton,
          subtitle, title, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
