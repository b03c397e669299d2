/*
 * Binds the small plus-card layout the same way as the big card binding: inflate builds the view
 * tree, and bind finds seven child views by id and stores them with the ConstraintLayout root in
 * one immutable holder. The content field is not looked up; it is the root itself, so content and
 * getRoot return the same view. A missing id makes bind throw instead of returning a partial
 * binding.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.core.widgets.CashbackBadgeView;
import com.yandex.pay.core.widgets.Ids;
import com.yandex.pay.core.widgets.Layouts;

public final class PlusCardSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final CashbackBadgeView badge;

  @NonNull
  public final LinearLayout subtitleContainer;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ShimmerFrameLayout shimmerBalance;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once every lookup has succeeded; content and rootView arrive as the
   * same object.
   */
  private PlusCardSmallBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull CashbackBadgeView badge, @NonNull LinearLayout subtitleContainer,
      @NonNull ConstraintLayout content, @NonNull ImageView logo, @NonNull TextView subtitle,
      @NonNull ShimmerFrameLayout shimmerBalance, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.badge = badge;
    this.subtitleContainer = subtitleContainer;
    this.content = content;
    this.logo = logo;
    this.subtitle = subtitle;
    this.shimmerBalance = shimmerBalance;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters;
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(Layouts.ypay_view_plus_card_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusCardSmallBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Views are looked up in the written order, and the first absent one ends the block, so only
    // that id is reported even if later views are missing too.
    missingId: {
      id = Ids.ypay_plus_card_small_background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = Ids.ypay_plus_card_small_badge;
      CashbackBadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = Ids.ypay_plus_card_small_container_subtitle;
      LinearLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      // Taken from rootView by a cast, with no id to check, so a root that is not a
      // ConstraintLayout throws ClassCastException here before the remaining lookups run.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = Ids.ypay_plus_card_small_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = Ids.ypay_plus_card_small_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = Ids.ypay_plus_card_small_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The shimmer view uses the same id as in the big card layout.
      id = Ids.ypay_shimmer_balance;
      ShimmerFrameLayout shimmerBalance = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBalance == null) {
        break missingId;
      }

      return new PlusCardSmallBinding((ConstraintLayout) rootView, background, badge,
          subtitleContainer, content, logo, subtitle, shimmerBalance, title);
    }
    // id still holds the failed lookup's id; getResourceName converts it to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
