/*
 * Wraps a single user card for the payment result list.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.yandex.pay.base.core.models.cards.UserCard

internal data class PaymentCard(
    val userCard: UserCard,
)
