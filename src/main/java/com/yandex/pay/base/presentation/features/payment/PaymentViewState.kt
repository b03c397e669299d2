/*
 * Splits the payment view state into bottom bar, content and user parts.
 */
package com.yandex.pay.base.presentation.features.payment

internal interface PaymentViewState {

    val bottomBarState: BottomBarState

    val contentState: PaymentContentState

    val userState: UserState
}
