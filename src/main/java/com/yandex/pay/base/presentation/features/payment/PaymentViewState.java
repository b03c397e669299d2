package com.yandex.pay.base.presentation.features.payment;

/**
 * Screen state in three independent parts: bottom bar, content and user.
 */
public interface PaymentViewState {

    BottomBarState getBottomBarState();

    PaymentContentState getContentState();

    UserState getUserState();
}
