/*
 * Binds the big plus-card layout: inflate creates the layout's view tree and hands it to bind,
 * which looks up nine child views by id and wraps them with the ConstraintLayout root in one
 * immutable holder. Callers either inflate a fresh tree or call bind on a view that is already
 * inflated, and both paths end in the same lookups. bind fails fast on the first absent id, so a
 * returned binding has every field set.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class PlusCardBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CashbackBadgeView cashbackBadge;

  @NonNull
  public final FrameLayout button;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView radioAccessory;

  @NonNull
  public final TextView sublineText;

  @NonNull
  public final ShimmerFrameLayout shimmerBalance;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after each view has been found, so no argument reaches it as null.
   */
  private PlusCardBigBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonText,
      @NonNull CashbackBadgeView cashbackBadge, @NonNull FrameLayout button,
      @NonNull LinearLayout textContainer, @NonNull ImageView logo,
      @NonNull ImageView radioAccessory, @NonNull TextView sublineText,
      @NonNull ShimmerFrameLayout shimmerBalance, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.cashbackBadge = cashbackBadge;
    this.button = button;
    this.textContainer = textContainer;
    this.logo = logo;
    this.radioAccessory = radioAccessory;
    this.sublineText = sublineText;
    this.shimmerBalance = shimmerBalance;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusCardBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToParent false lets the parent supply layout parameters
    // to the root without adding it; the optional addView below then attaches it once.
    View root = inflater.inflate(Layouts.ypay_view_plus_card_big, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusCardBigBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in the order written and stop at the first absent view, so if several views are
    // missing only the first one in this order is reported.
    missingId: {
      id = Ids.ypay_card_plus_button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = Ids.ypay_card_plus_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = Ids.ypay_card_plus_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Ids.ypay_cashback_badge;
      CashbackBadgeView cashbackBadge = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBadge == null) {
        break missingId;
      }

      id = Ids.ypay_plus_card_button;
      FrameLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.ypay_plus_card_container_text;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = Ids.ypay_plus_card_radio_accessory_state;
      ImageView radioAccessory = ViewBindings.findChildViewById(rootView, id);
      if (radioAccessory == null) {
        break missingId;
      }

      id = Ids.ypay_plus_card_subline_text;
      TextView sublineText = ViewBindings.findChildViewById(rootView, id);
      if (sublineText == null) {
        break missingId;
      }

      id = Ids.ypay_shimmer_balance;
      ShimmerFrameLayout shimmerBalance = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBalance == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException even when every child was found.
      return new PlusCardBigBinding((ConstraintLayout) rootView, buttonText, cashbackBadge, button,
          textContainer, logo, radioAccessory, sublineText, shimmerBalance, title);
    }
    // This is reached only through a break, and id still holds the id whose lookup failed;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
