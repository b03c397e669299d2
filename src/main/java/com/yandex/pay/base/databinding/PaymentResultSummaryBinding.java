/*
 * Binds the summary row of a payment result list: a ConstraintLayout root with an image, a
 * plus-points container, a return image and three text views. inflate builds the tree from the
 * summary item layout and passes it to bind. bind looks up the six children by id in order and
 * throws, naming the first one that is absent. The constructor only stores what bind found.
 */
package com.yandex.pay.base.databinding;

import android.annotation.SuppressLint;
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

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class PaymentResultSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout pluspointsContainer;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final TextView returnPoints;

  @NonNull
  public final TextView returnTitle;

  @NonNull
  public final TextView ypayTotal;

  private PaymentResultSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout pluspointsContainer,
      @NonNull ImageView returnImage, @NonNull TextView returnPoints, @NonNull TextView returnTitle,
      @NonNull TextView ypayTotal) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pluspointsContainer = pluspointsContainer;
    this.returnImage = returnImage;
    this.returnPoints = returnPoints;
    this.returnTitle = returnTitle;
    this.ypayTotal = ypayTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentResultSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false whatever the caller asked, so parent only supplies layout
    // parameters for the root; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.ypay_item_payment_result_summary, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // the view is added before bind runs, so a bind failure happens after it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static PaymentResultSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view's id. For example, an
    // absent ypay_payment_result_return_points leaves id equal to that id, and the title and total
    // lookups never run.
    missingId: {
      id = ViewIds.ypay_imageview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.ypay_payment_result_container_pluspoints;
      LinearLayout pluspointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pluspointsContainer == null) {
        break missingId;
      }

      id = ViewIds.ypay_payment_result_return_image;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = ViewIds.ypay_payment_result_return_points;
      TextView returnPoints = ViewBindings.findChildViewById(rootView, id);
      if (returnPoints == null) {
        break missingId;
      }

      id = ViewIds.ypay_payment_result_return_title;
      TextView returnTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTitle == null) {
        break missingId;
      }

      id = ViewIds.ypay_total;
      TextView ypayTotal = ViewBindings.findChildViewById(rootView, id);
      if (ypayTotal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here
      // rather than the missing-id exception.
      return new PaymentResultSummaryBinding((ConstraintLayout) rootView, imageView,
          pluspointsContainer, returnImage, returnPoints, returnTitle, ypayTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
