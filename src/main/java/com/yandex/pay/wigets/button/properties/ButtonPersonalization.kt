/*
 * Cashback, null when none, and whether split is offered, for the button.
 */
package com.yandex.pay.wigets.button.properties

data class ButtonPersonalization(
    val cashback: ButtonCashBack?,
    val hasSplit: Boolean,
)
