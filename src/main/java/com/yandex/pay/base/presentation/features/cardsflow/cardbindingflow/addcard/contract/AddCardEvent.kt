/*
 * Public events of the add-card flow; CardAdded holds one card-digits string.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

public sealed interface AddCardEvent {

    public class CardAdded(public val cardLast4Digits: String) : AddCardEvent
}
