/*
 * Binds the repeat-payment item of a payment result list: a ConstraintLayout root holding an
 * image, a CarouselPaymentMethodsView, a title, a subtitle and a plain view. inflate builds the
 * tree from the repeat-payment item layout and hands it to bind. bind resolves the five children
 * by id, stops at the first one not found and throws with its resource name.
 */
package com.yandex.pay.base.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.payments.CarouselPaymentMethodsView;

public final class RepeatPaymentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CarouselPaymentMethodsView repeatPaymentCarousel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Kept as a plain View, so callers get no type-specific API for it, and bind accepts any view
   * class under ypay_view.
   */
  @NonNull
  public final View view;

  private RepeatPaymentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull CarouselPaymentMethodsView repeatPaymentCarousel,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.repeatPaymentCarousel = repeatPaymentCarousel;
    this.subtitle = subtitle;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters; with attachToParent true,
    // the addView call below requires it to be non-null.
    View root = inflater.inflate(LayoutIds.ypay_item_payment_result_repeat_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static RepeatPaymentResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id an error names when several are missing; this one is
      // checked, and so reported, first.
      id = ViewIds.ypay_imageview3;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.ypay_repeat_payment_carousel;
      // The found view is cast to CarouselPaymentMethodsView on assignment; a view of another
      // class under this id throws ClassCastException instead of taking the missing-id path.
      CarouselPaymentMethodsView repeatPaymentCarousel = ViewBindings.findChildViewById(rootView, id);
      if (repeatPaymentCarousel == null) {
        break missingId;
      }

      id = ViewIds.ypay_repeat_payment_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.ypay_repeat_payment_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.ypay_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RepeatPaymentResultBinding((ConstraintLayout) rootView, imageView,
          repeatPaymentCarousel, subtitle, title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
