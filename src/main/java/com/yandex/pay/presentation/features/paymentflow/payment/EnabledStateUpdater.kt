package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer

/**
 * Applies EnabledReducer through the intent's reducer.
 */
internal suspend fun IntentScope.updateEnabledState() {
    reducer(EnabledReducer)
}
