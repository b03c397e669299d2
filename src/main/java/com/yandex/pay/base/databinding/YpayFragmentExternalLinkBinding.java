/*
 * Binds a layout made of a single FrameLayout and exposes the root a second time as frame; bind
 * does no child lookup, only a null check and a cast.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused") public final class YpayFragmentExternalLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private YpayFragmentExternalLinkBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentExternalLinkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frame and rootView end up as the same object.
    FrameLayout frame = (FrameLayout) rootView;

    return new YpayFragmentExternalLinkBinding((FrameLayout) rootView, frame);
  }
}
