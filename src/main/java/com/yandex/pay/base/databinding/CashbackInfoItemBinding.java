/*
 * Binds the cashback info content, rooted at a ConstraintLayout. It holds the header and subtitle
 * containers, texts for accrued points, the points per month and exceptions, a points progress
 * view and the subtitle text. inflate() creates the tree, optionally adds it to the parent and
 * passes it to bind(). bind() checks seven children in a fixed order and throws at the first
 * absent one, so the binding it returns is either complete or not created at all.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.view.YandexPlusPointsProgressView;

public final class CashbackInfoItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind() casts the root to that class when it constructs the
   * binding.
   */
  private final ConstraintLayout rootView;

  public final TextView accruedPointsTitle;

  public final TextView exceptionsText;

  /**
   * Container looked up by the header layout id.
   */
  public final LinearLayout headerLayout;

  /**
   * Container looked up by the subtitle layout id, separate from subtitleText, which has an id of
   * its own.
   */
  public final LinearLayout subtitleLayout;

  public final TextView plusPointsPerMonthText;

  /**
   * Custom progress widget; the lookup is generic, so a view with this id but another class fails
   * with ClassCastException rather than the missing-view message.
   */
  public final YandexPlusPointsProgressView plusPointsProgress;

  public final TextView subtitleText;

  private CashbackInfoItemBinding(ConstraintLayout rootView,
      TextView accruedPointsTitle, TextView exceptionsText,
      LinearLayout headerLayout, LinearLayout subtitleLayout,
      TextView plusPointsPerMonthText,
      YandexPlusPointsProgressView plusPointsProgress, TextView subtitleText) {
    this.rootView = rootView;
    this.accruedPointsTitle = accruedPointsTitle;
    this.exceptionsText = exceptionsText;
    this.headerLayout = headerLayout;
    this.subtitleLayout = subtitleLayout;
    this.plusPointsPerMonthText = plusPointsPerMonthText;
    this.plusPointsProgress = plusPointsProgress;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CashbackInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.ypay_item_cashback_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CashbackInfoItemBinding.bind(root);
  }

  /**
   * Lookups follow field order: accrued title, exceptions, header, subtitle container, per-month
   * text, progress and subtitle text. If the header container and the progress view are both
   * absent, the exception names the header id, because the block exits at the first miss.
   */
  public static CashbackInfoItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ypay_accrued_points_title;
      TextView accruedPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (accruedPointsTitle == null) {
        break missingId;
      }

      id = ViewIds.ypay_cashback_exceptions_text_view;
      TextView exceptionsText = ViewBindings.findChildViewById(rootView, id);
      if (exceptionsText == null) {
        break missingId;
      }

      id = ViewIds.ypay_cashback_linear_layout_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.ypay_cashback_linear_layout_subtitle;
      LinearLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = ViewIds.ypay_cashback_plus_points_per_month_text_view;
      TextView plusPointsPerMonthText = ViewBindings.findChildViewById(rootView, id);
      if (plusPointsPerMonthText == null) {
        break missingId;
      }

      id = ViewIds.ypay_cashback_plus_points_progress_view;
      YandexPlusPointsProgressView plusPointsProgress = ViewBindings.findChildViewById(rootView, id);
      if (plusPointsProgress == null) {
        break missingId;
      }

      id = ViewIds.ypay_cashback_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Unlike the child lookups, the root cast happens only here, after all seven children were
      // found.
      return new CashbackInfoItemBinding((ConstraintLayout) rootView, accruedPointsTitle,
          exceptionsText, headerLayout, subtitleLayout, plusPointsPerMonthText, plusPointsProgress,
          subtitleText);
    }
    // Converts the failing id to its resource entry name for the message. The exception type is
    // NullPointerException, not a resources error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
