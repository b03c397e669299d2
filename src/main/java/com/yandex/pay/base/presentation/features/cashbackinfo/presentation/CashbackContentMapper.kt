/*
 * Turns a domain cashback record into the state one cashback entry shows: the amount is copied as
 * is, the title and subtitle string ids are each picked from the cashback type, and any limit data
 * becomes a nested limit state.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation

import com.yandex.pay.base.core.models.cashback.CashbackDomainData
import com.yandex.pay.base.core.models.cashback.CashbackType
import com.yandex.pay.core.strings.YpayStringIds

internal fun CashbackDomainData.mapToCashbackContentState(): CashbackContentState =
    CashbackContentState(
        amount = amount,
        subtitleTextId = when (type) {
            CashbackType.BANK_CARD -> YpayStringIds.ypay_cashback_plus_subtitle_bank_card
            CashbackType.PAY -> YpayStringIds.ypay_cashback_plus_subtitle_pay
        },
        titleTextId = when (type) {
            CashbackType.BANK_CARD -> YpayStringIds.ypay_cashback_plus_title_bank_card
            CashbackType.PAY -> YpayStringIds.ypay_cashback_plus_title_pay
        },
        cashbackLimitState = cashbackDomainLimits?.run {
            CashbackContentState.CashbackLimitState(
                progress = progress,
                limit = limit,
                month = accruedMonth
            )
        }
    )
