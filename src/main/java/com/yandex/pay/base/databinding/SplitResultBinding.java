/*
 * Wraps the split result item layout: a FrameLayout root with one SplitResultView child. inflate
 * builds the tree and calls bind. bind returns a binding only when that child is found and
 * otherwise throws with the child's resource name.
 */
package com.yandex.pay.base.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;
import com.yandex.pay.feature.splitview.SplitResultView;

public final class SplitResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SplitResultView splitResultView;

  private SplitResultBinding(@NonNull FrameLayout rootView,
      @NonNull SplitResultView splitResultView) {
    this.rootView = rootView;
    this.splitResultView = splitResultView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout parameters; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.ypay_item_payment_result_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static SplitResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.split_result_view;
      SplitResultView splitResultView = ViewBindings.findChildViewById(rootView, id);
      if (splitResultView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout or the cast throws ClassCastException;
      // split_result_view is searched for only below the root.
      return new SplitResultBinding((FrameLayout) rootView, splitResultView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
