/*
 * Holds typed references to the six required children of a back-to-shop layout plus its
 * ConstraintLayout root. The static bind method is the only way to get an instance. It looks up
 * each child by id in a fixed order and hands them to the private constructor. As soon as one
 * lookup comes back empty it throws, so a returned binding never holds a null view.
 */
package com.yandex.pay.base.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.AvatarView;
import com.yandex.pay.core.widgets.buttons.MainButton;

public final class BackToShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButton backToShopButton;

  @NonNull
  public final ImageView ypayClose;

  @NonNull
  public final AvatarView headerAvatar;

  @NonNull
  public final View headerSpace;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final RecyclerView paymentResultRecycler;

  /**
   * Private, so instances come only from bind; all fields are final, so the binding keeps the
   * views found at bind time and never queries the layout again.
   */
  private BackToShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButton backToShopButton, @NonNull ImageView ypayClose,
      @NonNull AvatarView headerAvatar, @NonNull View headerSpace, @NonNull ImageView ypayLogo,
      @NonNull RecyclerView paymentResultRecycler) {
    this.rootView = rootView;
    this.backToShopButton = backToShopButton;
    this.ypayClose = ypayClose;
    this.headerAvatar = headerAvatar;
    this.headerSpace = headerSpace;
    this.ypayLogo = ypayLogo;
    this.paymentResultRecycler = paymentResultRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static BackToShopBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed; each step overwrites it just before searching.
    int id;
    // A labeled block used as a forward jump: any break skips the constructor call and lands on
    // the error path. Example: if ypay_close is absent, id equals ViewIds.ypay_close at the break,
    // and the message names that resource.
    missingId: {
      id = ViewIds.ypay_back_to_shop_button;
      MainButton backToShopButton = ViewBindings.findChildViewById(rootView, id);
      if (backToShopButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_close;
      ImageView ypayClose = ViewBindings.findChildViewById(rootView, id);
      if (ypayClose == null) {
        break missingId;
      }

      id = ViewIds.ypay_header_avatar;
      AvatarView headerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headerAvatar == null) {
        break missingId;
      }

      id = ViewIds.ypay_header_space;
      View headerSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerSpace == null) {
        break missingId;
      }

      id = ViewIds.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = ViewIds.ypay_payment_result_recycler;
      RecyclerView paymentResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultRecycler == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new BackToShopBinding((ConstraintLayout) rootView, backToShopButton, ypayClose,
          headerAvatar, headerSpace, ypayLogo, paymentResultRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
