/*
 * Binds the loading placeholder layout, whose root is a ShimmerFrameLayout, to typed fields for
 * its three placeholder views. inflate creates the view tree detached, attaches it only if asked,
 * then hands it to bind. bind looks up each child by id in a fixed order and either builds the
 * binding or throws naming the first missing id. The fields are set once in the constructor and
 * never change.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class ExtraLoadingShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View addCardShimmer;

  @NonNull
  public final View cardsShimmer;

  @NonNull
  public final View plusCardShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  private ExtraLoadingShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View addCardShimmer, @NonNull View cardsShimmer, @NonNull View plusCardShimmer,
      @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.addCardShimmer = addCardShimmer;
    this.cardsShimmer = cardsShimmer;
    this.plusCardShimmer = plusCardShimmer;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraLoadingShimmerBinding bind(@NonNull View rootView) {
    // id holds the id being looked up at each step, so after a break the error message names the
    // exact view that was absent.
    int id;
    missingId: {
      id = ViewIds.ypay_shimmer_add_card;
      View addCardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (addCardShimmer == null) {
        break missingId;
      }

      id = ViewIds.ypay_shimmer_cards;
      View cardsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cardsShimmer == null) {
        break missingId;
      }

      id = ViewIds.ypay_shimmer_plus_card_view;
      View plusCardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (plusCardShimmer == null) {
        break missingId;
      }

      // The root serves as both rootView and shimmerContainer, so both fields refer to the same
      // object; the cast throws ClassCastException if the root is not a ShimmerFrameLayout.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      return new ExtraLoadingShimmerBinding((ShimmerFrameLayout) rootView, addCardShimmer,
          cardsShimmer, plusCardShimmer, shimmerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExtraLoadingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params while attachment waits for the
    // explicit addView below; parent must be non-null when attachToParent is true, since addView
    // is called on it.
    View root = inflater.inflate(LayoutIds.ypay_item_payment_extra_loading_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
