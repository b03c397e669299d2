/*
 * Closes the editor by emitting the CloseEditor side effect and leaves the state untouched.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.BillingContactEditContract
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.sideEffect

internal class EmitSideEffect {

    /**
     * As an extension on IntentScope, this can only be called from inside an intent.
     */
    suspend operator fun IntentScope<EditContactUiState, BillingContactEditContract>.invoke() = sideEffect(BillingContactEditContract.CloseEditor.INSTANCE)
}
