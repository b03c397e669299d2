/*
 * Holds a start string and an optional end that may be null.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

internal class MaskRange(
    val start: String,
    val end: String?,
)
