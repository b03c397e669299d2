/*
 * Binds an inflated login onboarding screen to seven typed view fields. bind checks the children
 * in the order back button, door image, login button, inner linear layout, logo, title, summary.
 * The first absent view ends the lookup with an error naming its resource id. Only when all seven
 * are found does it cast the root to ConstraintLayout and build the binding, so every public field
 * of an instance is non-null.
 */
package com.yandex.pay.bolt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.bolt.ViewIds;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

public final class LoginOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backButton;

  @NonNull
  public final ImageView doorImage;

  @NonNull
  public final MainButton loginButton;

  /**
   * This inner container is itself a looked-up child, separate from the root constraint layout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout onboardingLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView summary;

  /**
   * Argument order matches the field order and the call in bind; swapping two same-typed
   * parameters such as logo and doorImage, or mainTitle and summary, would compile and silently
   * bind the wrong views.
   */
  private LoginOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backButton, @NonNull ImageView doorImage,
      @NonNull MainButton loginButton, @NonNull LinearLayout onboardingLayout,
      @NonNull ImageView logo, @NonNull TextView mainTitle, @NonNull TextView summary) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.doorImage = doorImage;
    this.loginButton = loginButton;
    this.onboardingLayout = onboardingLayout;
    this.logo = logo;
    this.mainTitle = mainTitle;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // If, say, the logo lookup returns null, id already equals ypay_logo, so the message names the
    // logo even though the four earlier views were found.
    missingId: {
      id = ViewIds.ypay_back_button;
      BackButtonView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_imageview_door;
      ImageView doorImage = ViewBindings.findChildViewById(rootView, id);
      if (doorImage == null) {
        break missingId;
      }

      id = ViewIds.ypay_login_button;
      MainButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_login_onboarding_linear_layout;
      LinearLayout onboardingLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLayout == null) {
        break missingId;
      }

      id = ViewIds.ypay_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.ypay_main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = ViewIds.ypay_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The cast happens after the lookups, so a wrongly typed root fails with ClassCastException
      // instead of the missing-view message.
      return new LoginOnboardingBinding((ConstraintLayout) rootView, backButton, doorImage,
          loginButton, onboardingLayout, logo, mainTitle, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
