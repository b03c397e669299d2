/*
 * Screen state in three parts, each starting empty and updated separately by the store.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

internal data class OneButtonScreenState(
    val userDetailsState: UserDetailsState = UserDetailsState.NoUserDetails,
    val contentState: ContentState = ContentState.Empty,
    val paymentState: PaymentScreenState = PaymentScreenState.Empty,
)
