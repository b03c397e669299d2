/*
 * Gives typed access to the splash screen layout: a ConstraintLayout root with an avatar, a logo,
 * a back button, a bottom bar, five placeholder views and a shimmer layout. bind is the only
 * factory. It resolves the ten children by id one after another and builds the binding when all
 * are present. Otherwise it throws, naming the first absent child.
 */
package com.yandex.pay.base.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.buttons.BackButtonView;

public final class YpayFragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayAvatar;

  /**
   * Uses the same id ypay_bottom_bar as the payment layouts but is typed here as LinearLayout; a
   * view of another class under that id throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final BackButtonView backButton;

  /**
   * The five shimmer placeholders are held as plain View, so only generic View operations apply to
   * them.
   */
  @NonNull
  public final View shimmerAddCard;

  @NonNull
  public final View shimmerCards;

  @NonNull
  public final View shimmerCartInfo;

  @NonNull
  public final View shimmerCartSum;

  @NonNull
  public final View shimmerPlusCardView;

  /**
   * Looked up last, so its absence is reported only when the other nine children were found.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private YpayFragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ypayAvatar,
      @NonNull LinearLayout bottomBar, @NonNull ImageView ypayLogo,
      @NonNull BackButtonView backButton, @NonNull View shimmerAddCard,
      @NonNull View shimmerCards, @NonNull View shimmerCartInfo, @NonNull View shimmerCartSum,
      @NonNull View shimmerPlusCardView, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.ypayAvatar = ypayAvatar;
    this.bottomBar = bottomBar;
    this.ypayLogo = ypayLogo;
    this.backButton = backButton;
    this.shimmerAddCard = shimmerAddCard;
    this.shimmerCards = shimmerCards;
    this.shimmerCartInfo = shimmerCartInfo;
    this.shimmerCartSum = shimmerCartSum;
    this.shimmerPlusCardView = shimmerPlusCardView;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static YpayFragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id on the failing lookup. For
      // example, with ypay_shimmer_cards missing, the message names that resource and the four
      // later ids are never searched.
      id = ViewIds.ypay_avatar;
      ImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = ViewIds.ypay_bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = ViewIds.ypay_payment_back_button;
      BackButtonView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_shimmer_add_card;
      View shimmerAddCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAddCard == null) {
        break missingId;
      }

      id = ViewIds.ypay_shimmer_cards;
      View shimmerCards = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCards == null) {
        break missingId;
      }

      id = ViewIds.ypay_shimmer_cart_info;
      View shimmerCartInfo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCartInfo == null) {
        break missingId;
      }

      id = ViewIds.ypay_shimmer_cart_sum;
      View shimmerCartSum = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCartSum == null) {
        break missingId;
      }

      id = ViewIds.ypay_shimmer_plus_card_view;
      View shimmerPlusCardView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlusCardView == null) {
        break missingId;
      }

      id = ViewIds.ypay_shimmerframelayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException; arguments
      // follow constructor order.
      return new YpayFragmentSplashBinding((ConstraintLayout) rootView, ypayAvatar, bottomBar, ypayLogo,
          backButton, shimmerAddCard, shimmerCards, shimmerCartInfo, shimmerCartSum,
          shimmerPlusCardView, shimmerFrameLayout);
    }
    // getResourceName throws Resources.NotFoundException if id is not known to these resources,
    // and that exception then replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
