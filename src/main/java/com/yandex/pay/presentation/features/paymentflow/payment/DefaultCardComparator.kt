/*
 * Orders cards so that the one whose id equals the default card's id comes first.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.base.core.models.cards.UserCard

internal class DefaultCardComparator(
    private val paymentMethodsInfo: PaymentMethodsInfo
) : Comparator<UserCard> {

    override fun compare(o1: UserCard, o2: UserCard): Int {
        // The arguments are swapped so that true sorts before false: o1 default and o2 not gives
        // compareValues(false, true), which is negative.
        return compareValues(
            o2.id == paymentMethodsInfo.defaultCard?.id,
            o1.id == paymentMethodsInfo.defaultCard?.id
        )
    }
}
