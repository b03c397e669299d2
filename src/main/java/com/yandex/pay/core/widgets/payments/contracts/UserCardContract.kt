/*
 * Pairs a user card with its selection state as a payment list card item.
 */
package com.yandex.pay.core.widgets.payments.contracts

internal data class UserCardContract(
    val stateView: UserCardInfo,
    val accessoryState: UserCardInfo.AccessoryState
) : PaymentContract, CardContract
