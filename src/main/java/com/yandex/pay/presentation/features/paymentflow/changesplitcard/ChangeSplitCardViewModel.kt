/*
 * Keeps at most one polling coroutine for setting the default credit payment method, tied to the
 * ViewModel's lifecycle, and sets up the bank SDK feature at construction.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.feature.bank.sdk.api.BankSdkApi
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.PaymentMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ChangeSplitCardViewModel(
    featuresFactoriesHolder: FeatureRegistry,
    private val router: BottomSheetRouter,
    private val metrica: AbstractMetricaReporter,
) : ViewModel() {

    init {
        (featuresFactoriesHolder.features[BankSdkApi::class.java] as FeatureFactory?)?.create()
    }

    /**
     * Holds the latest polling job so that a repeated call can cancel it.
     */
    private var pollJob: Job? = null

    fun pollSettingDefaultCreditPaymentMethod(
        creditPaymentMethod: PaymentMethod,
        paymentId: String,
    ) {
        // Cancelling the previous poll first ensures only one poll runs at a time.
        pollJob?.cancel()
        // Because it runs in viewModelScope, the job is cancelled automatically when the ViewModel
        // is cleared.
        pollJob = viewModelScope.launch {
        }
    }

    interface Factory : ViewModelCreator.NoArgFactory

    private companion object
}
