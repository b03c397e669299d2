/*
 * Puts the card form checks behind one object: number length, Luhn checksum, CVV length and expiry
 * date. The length and CVV checks first resolve the network pattern from the card number through
 * CardInputController. They then wrap the value with that pattern in CardRelatedData for the
 * narrow validators. Combined checks use &&, so a later check runs only if the earlier one passes.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkPattern
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardRelatedData
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputController
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateState

internal class CardNumberValidator(
    private val cardNetworkChecker: CardInputController,
    private val numberLengthValidator: CardNumberLengthValidator,
    private val luhnValidator: LuhnValidator,
    private val expiryDateNonEmptyValidator: ExpiryDateNonEmptyValidator,
    private val expiryDateValidator: ExpiryDateValidator,
    private val cvvLengthValidator: CvvLengthValidator,
) {
    /**
     * The pattern is looked up anew on every call; nothing is cached between validations.
     */
    private fun findPattern(cardNumber: CardNumber): CardNetworkPattern =
        cardNetworkChecker.lookup(cardNumber.value).pattern

    private fun validateLuhn(cardNumber: CardNumber) = luhnValidator.validate(cardNumber)

    /**
     * The Luhn check runs only when the length already fits the detected network.
     */
    fun validateCardNumber(cardNumber: CardNumber): Boolean =
        validateCardNumberLength(cardNumber) && validateLuhn(cardNumber)

    fun validateCardNumberLength(cardNumber: CardNumber): Boolean =
        numberLengthValidator.validate(
            CardRelatedData(
                param = cardNumber,
                cardNetworkPattern = findPattern(cardNumber)
            )
        )

    /**
     * The expected CVV length comes from the card number's network, so the caller must pass the
     * number entered together with this CVV.
     */
    fun validateCvv(cvv: Cvv, cardNumber: CardNumber): Boolean =
        cvvLengthValidator.validate(
            CardRelatedData(
                param = cvv,
                cardNetworkPattern = findPattern(cardNumber)
            )
        )

    /**
     * An Empty date fails at the first step, so ExpiryDateValidator only sees parsed dates from
     * here.
     */
    fun validateExpiryDate(expiryDate: ExpiryDateState): Boolean =
        validateExpiryNonEmpty(expiryDate) && expiryDateValidator.validate(expiryDate)

    fun validateExpiryNonEmpty(expiryDate: ExpiryDateState): Boolean =
        expiryDateNonEmptyValidator.validate(expiryDate)
}
