package com.yandex.pay.presentation.features.paymentflow.payment.contract

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.PaymentViewState
import com.yandex.pay.base.presentation.features.payment.UserState
import com.yandex.pay.core.widgets.view.PlusStateView

/**
 * Defaults describe the state before any data arrives: an empty user state, no web view content, a
 * disabled pay button with hidden legal text, and dialogs and cross-border payment allowed.
 */
internal data class PaymentUiState(
    override val userState: UserState = UserState("", null),
    val webViewState: WebViewState = WebViewState.EmptyWebViewState,
    override val bottomBarState: BottomBarState = BottomBarState(
        legalTextType = BottomBarState.LegalTextType.Hidden,
        dialogsEnabled = true,
        buttonState = BottomBarState.ButtonState.DISABLED,
        buttonText = BottomBarState.ButtonClickText.PAY,
        plusPointsSwitchModel = PlusStateView.DEFAULT_STATE,
        crossBorderPermitted = true
    ),
    override val contentState: PaymentContentState = PaymentContentState.DEFAULT_STATE
) : PaymentViewState
