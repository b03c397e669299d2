/*
 * Typed access to the progress view and title of the split result view. bind looks up
 * ypay_progress_view and then ypay_split_title, raising a NullPointerException with the resource
 * name of whichever is absent first. inflate fills a required parent with the result layout and
 * binds that parent.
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
import com.yandex.pay.feature.splitview.parts.progress.SplitProgressView;

public final class SplitResultBinding implements ViewBinding {
  private final View rootView;

  public final SplitProgressView progressView;

  public final TextView splitTitleView;

  private SplitResultBinding(View rootView, SplitProgressView progressView,
      TextView splitTitleView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.splitTitleView = splitTitleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SplitResultBinding bind(View rootView) {
    int id;
    missingId: {
      id = SplitViewIds.ypay_progress_view;
      // Reuses ypay_progress_view, the same ID SplitItemBinding searches, here within the result
      // layout.
      SplitProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_split_title;
      TextView splitTitleView = ViewBindings.findChildViewById(rootView, id);
      if (splitTitleView == null) {
        break missingId;
      }

      // Only reached with both views found, so neither field is null.
      return new SplitResultBinding(rootView, progressView, splitTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SplitResultBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is refused because inflation attaches into it and bind would have no root to
    // search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(SplitViewLayouts.ypay_view_split_result, parent);
    return bind(parent);
  }
}
