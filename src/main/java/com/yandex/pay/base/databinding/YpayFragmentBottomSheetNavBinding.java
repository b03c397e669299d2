/*
 * Binds a bottom sheet frame made of a LinearLayout root, a top handle image and a
 * FragmentContainerView whose ID comes from NavigationContainerIds rather than ViewIds. bind finds
 * the handle first, then casts the root and stores it as container, and then finds the fragment
 * container. A missing view throws a NullPointerException naming its ID.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.navigation.NavigationContainerIds;

public final class YpayFragmentBottomSheetNavBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView topHandle;

  public final LinearLayout container;

  public final FragmentContainerView fragmentContainer;

  private YpayFragmentBottomSheetNavBinding(LinearLayout rootView, ImageView topHandle, LinearLayout container,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.topHandle = topHandle;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static YpayFragmentBottomSheetNavBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.top_handle;
      ImageView topHandle = ViewBindings.findChildViewById(rootView, id);
      if (topHandle == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a missing handle is reported before a wrong root
      // type, and a wrong root type is reported before a missing fragment container. container and
      // getRoot return the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = NavigationContainerIds.ypay_bottomsheet_fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new YpayFragmentBottomSheetNavBinding((LinearLayout) rootView, topHandle, container, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
