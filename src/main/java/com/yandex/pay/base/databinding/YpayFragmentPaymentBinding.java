/*
 * Gives typed access to the payment fragment layout. Its FrameLayout root holds a lockable group,
 * an avatar and its handler, a logo, a back button, a header bar, a recycler, a summary view, a
 * bottom bar and a view stub. bind is the only factory: it checks ten children by id in the order
 * written and takes the root itself as ypayRootContainer. It throws on the first missing child,
 * naming its resource.
 */
package com.yandex.pay.base.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView;
import com.yandex.pay.base.presentation.views.payment.SummaryItemView;
import com.yandex.pay.core.widgets.buttons.BackButtonView;

public final class YpayFragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group, which refers to other views by id rather than containing them; bind
   * still requires it to exist under lockable_items.
   */
  @NonNull
  public final Group lockableItems;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View ypayAvatarHandler;

  @NonNull
  public final ButtonBottomBarWithAgreementView bottomBar;

  @NonNull
  public final BackButtonView backButton;

  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final RecyclerView ypayRecycler;

  @NonNull
  public final FrameLayout ypayRootContainer;

  @NonNull
  public final SummaryItemView summaryView;

  /**
   * The binding keeps the ViewStub itself, so it holds no reference to whatever view the stub
   * inflates later.
   */
  @NonNull
  public final ViewStub ypayWebviewStub;

  @NonNull
  public final ImageView ypayLogo;

  /**
   * Parameter order differs from field order, with ypayLogo after bottomBar. bind passes arguments
   * in this constructor order, and avatar and ypayLogo are both ImageViews. Reordering one side
   * without the other would swap them without a compile error.
   */
  private YpayFragmentPaymentBinding(@NonNull FrameLayout rootView, @NonNull Group lockableItems,
      @NonNull ImageView avatar, @NonNull View ypayAvatarHandler,
      @NonNull ButtonBottomBarWithAgreementView bottomBar, @NonNull ImageView ypayLogo,
      @NonNull BackButtonView backButton, @NonNull ConstraintLayout headerBar,
      @NonNull RecyclerView ypayRecycler, @NonNull FrameLayout ypayRootContainer,
      @NonNull SummaryItemView summaryView, @NonNull ViewStub ypayWebviewStub) {
    this.rootView = rootView;
    this.lockableItems = lockableItems;
    this.avatar = avatar;
    this.ypayAvatarHandler = ypayAvatarHandler;
    this.bottomBar = bottomBar;
    this.ypayLogo = ypayLogo;
    this.backButton = backButton;
    this.headerBar = headerBar;
    this.ypayRecycler = ypayRecycler;
    this.ypayRootContainer = ypayRootContainer;
    this.summaryView = summaryView;
    this.ypayWebviewStub = ypayWebviewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static YpayFragmentPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so its absence is reported even when other children are also missing.
      id = ViewIds.lockable_items;
      Group lockableItems = ViewBindings.findChildViewById(rootView, id);
      if (lockableItems == null) {
        break missingId;
      }

      id = ViewIds.ypay_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.ypay_avatar_handler;
      View ypayAvatarHandler = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatarHandler == null) {
        break missingId;
      }

      id = ViewIds.ypay_bottom_bar;
      ButtonBottomBarWithAgreementView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Looked up before the back button, matching constructor order. The same id appears in the
      // other layouts, but each binding searches only its own root.
      id = ViewIds.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = ViewIds.ypay_payment_back_button;
      BackButtonView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.ypay_payment_header_bar;
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = ViewIds.ypay_recycler;
      RecyclerView ypayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ypayRecycler == null) {
        break missingId;
      }

      // ypayRootContainer is the root itself, not a looked-up child, so ypayRootContainer and getRoot() return the
      // same FrameLayout. A root of any other type fails here with ClassCastException.
      FrameLayout ypayRootContainer = (FrameLayout) rootView;

      id = ViewIds.ypay_summary_view;
      SummaryItemView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // The last lookup; a missing stub is reported only if every earlier child was found.
      id = ViewIds.ypay_webview_stub;
      ViewStub ypayWebviewStub = ViewBindings.findChildViewById(rootView, id);
      if (ypayWebviewStub == null) {
        break missingId;
      }

      return new YpayFragmentPaymentBinding((FrameLayout) rootView, lockableItems, avatar, ypayAvatarHandler,
          bottomBar, ypayLogo, backButton, headerBar, ypayRecycler, ypayRootContainer, summaryView, ypayWebviewStub);
    }
    // Reached only by a break, with id holding the id of the first absent child, for example
    // ypay_recycler when the recycler was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
