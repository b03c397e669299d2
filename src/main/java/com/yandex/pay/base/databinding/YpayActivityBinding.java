/*
 * Binds the activity layout, a CoordinatorLayout root that contains a FrameLayout container and a
 * FragmentContainerView. A one-argument inflate() delegates to the three-argument form with no
 * parent. bind() finds both children and fails on the first one absent. The fragment container's
 * id is taken from NavigationContainerIds rather than ViewIds.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.navigation.NavigationContainerIds;

public final class YpayActivityBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FrameLayout container;

  public final FragmentContainerView ypayContainer;

  private YpayActivityBinding(CoordinatorLayout rootView, FrameLayout container,
      FragmentContainerView ypayContainer) {
    this.rootView = rootView;
    this.container = container;
    this.ypayContainer = ypayContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static YpayActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no parent layout params and is
    // never added anywhere. The caller is left to place it, and the addView branch is never
    // reached.
    return inflate(inflater, null, false);
  }

  public static YpayActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Builds the tree detached, whatever parent is given, so attachment depends solely on
    // attachToParent.
    View root = inflater.inflate(LayoutIds.ypay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return YpayActivityBinding.bind(root);
  }

  public static YpayActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are missing the exception names this container id.
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Looked up with an id from the navigation ids class; a layout using another id for this
      // view fails here.
      id = NavigationContainerIds.ypay_container;
      FragmentContainerView ypayContainer = ViewBindings.findChildViewById(rootView, id);
      if (ypayContainer == null) {
        break missingId;
      }

      // Root cast to CoordinatorLayout after both lookups; any other root type throws
      // ClassCastException.
      return new YpayActivityBinding((CoordinatorLayout) rootView, container, ypayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
