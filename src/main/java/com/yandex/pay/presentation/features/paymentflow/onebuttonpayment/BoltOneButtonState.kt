/*
 * Holds the one-button payment screen state together with its web view state; both have defaults,
 * so a fresh instance needs no arguments.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonScreenState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonScreenStateHolder
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

/**
 * Fulfils OneButtonScreenStateHolder through oneButtonScreenState, while webViewState starts as
 * EmptyWebViewState.
 */
internal data class BoltOneButtonState(
    override val oneButtonScreenState: OneButtonScreenState = OneButtonScreenState(),
    val webViewState: WebViewState = WebViewState.EmptyWebViewState,
) : OneButtonScreenStateHolder
