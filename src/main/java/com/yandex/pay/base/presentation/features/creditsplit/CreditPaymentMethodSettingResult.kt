/*
 * Closed set of two parcelable outcomes, success and error, that a bottom sheet screen hands back
 * as its result.
 */
package com.yandex.pay.base.presentation.features.creditsplit

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import kotlinx.parcelize.Parcelize

sealed interface CreditPaymentMethodSettingResult : BottomSheetResult {
    @Parcelize
    object Success : CreditPaymentMethodSettingResult

    @Parcelize
    object Error : CreditPaymentMethodSettingResult
}
