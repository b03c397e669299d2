package com.yandex.pay.presentation.features.paymentflow.payment.contract

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.PaymentViewState
import com.yandex.pay.base.presentation.features.payment.UserState
import com.yandex.pay.core.widgets.view.PlusStateView

/**
 * Defaults describe the state before any data arrives: an empty user state, no web view content, a
 * disabled pay button with hidden legal text, a connection and the Plus view shown.
 */
internal data class PaymentUiState(
    override val userState: UserState = UserState("", null),
    val webViewState: WebViewState = WebViewState.EmptyWebViewState,
    override val bottomBarState: BottomBarState = BottomBarState(
        legalTextType = BottomBarState.LegalTextType.Hidden,
        hasConnections = true,
        buttonState = BottomBarState.ButtonState.DISABLED,
        buttonClickText = BottomBarState.ButtonClickText.PAY,
        plusPointsState = PlusStateView.DEFAULT_STATE,
        isPlusViewVisible = true,
    ),
    override val contentState: PaymentContentState = PaymentContentState.DEFAULT_STATE
) : PaymentViewState
