/*
 * Typed references to the amount text, progress date text and progress indicator of one progress
 * entry view. bind finds them by ID in that order and throws a NullPointerException naming the
 * first one absent. inflate adds the progress item layout to a non-null parent and binds that
 * parent.
 */
package com.yandex.pay.feature.splitview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.feature.splitview.SplitViewIds;
import com.yandex.pay.feature.splitview.SplitViewLayouts;

public final class SplitProgressItemBinding implements ViewBinding {
  private final View rootView;

  public final TextView amountView;

  public final TextView progressDateView;

  public final View ypayProgressIndicator;

  private SplitProgressItemBinding(View rootView, TextView amountView,
      TextView progressDateView, View progressIndicator) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.progressDateView = progressDateView;
    this.ypayProgressIndicator = progressIndicator;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SplitProgressItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out here with id still holding that view's ID. For example, a
    // missing ypay_progress_date skips the indicator lookup and is the ID reported.
    missingId: {
      id = SplitViewIds.ypay_amount;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_progress_date;
      TextView progressDateView = ViewBindings.findChildViewById(rootView, id);
      if (progressDateView == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_progress_indicator;
      View progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new SplitProgressItemBinding(rootView, amountView, progressDateView,
          progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SplitProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent, and bind then treats parent as the root, so getRoot returns
    // the caller's container.
    inflater.inflate(SplitViewLayouts.ypay_view_split_progress_item, parent);
    return bind(parent);
  }
}
