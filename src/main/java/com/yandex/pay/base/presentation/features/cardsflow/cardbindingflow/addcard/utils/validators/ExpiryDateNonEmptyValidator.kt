/*
 * Reports whether the expiry date was parsed into both a month and a year.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateState

internal class ExpiryDateNonEmptyValidator {

    fun validate(verifiable: ExpiryDateState) = verifiable is ExpiryDateState.NonEmpty
}
