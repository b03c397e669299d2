/*
 * Binds the unavailable split item layout: a ConstraintLayout root holding an image plus title and
 * subtitle text views. bind resolves the image first, then the two texts, and throws naming the
 * first id it cannot find. inflate produces a detached root, attaches it when asked, and binds it.
 */
package com.yandex.pay.base.databinding;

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

public final class UnavailableSplitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @SuppressWarnings("unused")
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView watermelonImage;

  private UnavailableSplitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ImageView watermelonImage) {
    this.rootView = rootView;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
    this.watermelonImage = watermelonImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnavailableSplitItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ypay_unavailable_split_image_watermelon;
      ImageView watermelonImage = ViewBindings.findChildViewById(rootView, id);
      if (watermelonImage == null) {
        break missingId;
      }

      // The cast comes after the image lookup, so a layout missing the image reports that id
      // rather than failing here; a root that is not a ConstraintLayout throws ClassCastException
      // at this point.
      ConstraintLayout _container = (ConstraintLayout) rootView;

      id = ViewIds.ypay_unavailable_split_text_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.ypay_unavailable_split_text_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // _container is passed twice and fills both rootView and container.
      return new UnavailableSplitItemBinding(_container, _container, subtitle, title,
          watermelonImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UnavailableSplitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.ypay_item_payment_default_unavailable_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
