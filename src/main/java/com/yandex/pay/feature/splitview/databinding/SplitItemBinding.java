/*
 * Binds the ten required children of a split plan item view, including two constraint barriers and
 * a SplitProgressView, to final typed fields. bind looks each child up by ID in a fixed order and
 * stops at the first one absent, turning its ID into a resource name for a NullPointerException.
 * Otherwise it passes all the views to the private constructor. inflate adds the item layout's
 * views into a non-null parent and then binds that parent, so the binding's root is the parent
 * itself.
 */
package com.yandex.pay.feature.splitview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.feature.splitview.SplitViewIds;
import com.yandex.pay.feature.splitview.SplitViewLayouts;
import com.yandex.pay.feature.splitview.parts.progress.SplitProgressView;

public final class SplitItemBinding implements ViewBinding {
  /**
   * This is the view bind searches and getRoot returns; after inflate it is the parent passed in,
   * not a newly created view.
   */
  private final View rootView;

  public final TextView ypayAnnotation;

  public final TextView ypayAnnotationTags;

  public final Barrier bottomBarrier;

  public final Barrier controllersBarrier;

  public final View ypayDelimiter;

  public final TextView ypayExpandDescription;

  public final View itemBackground;

  public final TextView ypayItemTitleText;

  public final SplitProgressView ypayProgressView;

  public final ImageView ypaySplitItemRadio;

  private SplitItemBinding(View rootView, TextView annotationView,
      TextView annotationTagsView, Barrier bottomBarrier, Barrier controllersBarrier,
      View delimiter, TextView expandDescription, View itemBackground,
      TextView itemTitleView, SplitProgressView progressView,
      ImageView splitItemRadio) {
    this.rootView = rootView;
    this.ypayAnnotation = annotationView;
    this.ypayAnnotationTags = annotationTagsView;
    this.bottomBarrier = bottomBarrier;
    this.controllersBarrier = controllersBarrier;
    this.ypayDelimiter = delimiter;
    this.ypayExpandDescription = expandDescription;
    this.itemBackground = itemBackground;
    this.ypayItemTitleText = itemTitleView;
    this.ypayProgressView = progressView;
    this.ypaySplitItemRadio = splitItemRadio;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SplitItemBinding bind(View rootView) {
    // Set before every lookup so that, when the labeled block is left early, it still holds the ID
    // of the view that was not found.
    int id;
    // Labeled block used as a single exit for every missing view: each break skips the remaining
    // lookups and the constructor call and lands on the error path below.
    missingId: {
      id = SplitViewIds.ypay_annotation;
      TextView annotationView = ViewBindings.findChildViewById(rootView, id);
      if (annotationView == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_annotation_tags;
      TextView annotationTagsView = ViewBindings.findChildViewById(rootView, id);
      if (annotationTagsView == null) {
        break missingId;
      }

      // If both annotation views are found but this barrier is not, id keeps ypay_bottom_barrier,
      // the exception names that resource, and the later seven views are never searched.
      id = SplitViewIds.ypay_bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_controllers_barrier;
      Barrier controllersBarrier = ViewBindings.findChildViewById(rootView, id);
      if (controllersBarrier == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_expand_description;
      TextView expandDescription = ViewBindings.findChildViewById(rootView, id);
      if (expandDescription == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_item_background;
      View itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_item_title_text;
      TextView itemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleView == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_progress_view;
      SplitProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = SplitViewIds.ypay_split_item_radio;
      ImageView splitItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (splitItemRadio == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field is non-null.
      return new SplitItemBinding(rootView, annotationView, annotationTagsView, bottomBarrier,
          controllersBarrier, delimiter, expandDescription, itemBackground, itemTitleView,
          progressView, splitItemRadio);
    }
    // Converts the numeric ID into its resource name so the message identifies the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires a parent because the layout is inflated straight into it and bind then searches that
   * parent; a null parent is rejected before any inflation.
   */
  public static SplitItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is not kept because bind works from
    // parent.
    inflater.inflate(SplitViewLayouts.ypay_view_split_item, parent);
    return bind(parent);
  }
}
