/*
 * Wraps a CashbackContentState so the adapter can route it by type to the cashback entry delegate.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter

import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackContentState

internal data class CashbackItemState(
    val state: CashbackContentState
)
