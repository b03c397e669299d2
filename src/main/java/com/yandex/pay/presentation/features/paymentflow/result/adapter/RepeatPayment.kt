/*
 * Carries a repeat-payment item: a nullable title text id, a nullable Int subtitle, an optional
 * Plus card and the card contracts.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract

internal data class RepeatPayment(
    val titleTextId: Int?, val subTitleText: Int?,
    val plusCardContract: PlusCardContract?,
    val cardsListContract: List<UserCardContract>,
)
