package com.yandex.pay.feature.nfc.impl.internal.presentation

import androidx.lifecycle.ViewModel
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.navigation.AppNavigator
import com.yandex.pay.core.navigation.feature.RouterProvider
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.feature.nfc.impl.internal.metrica.CancelScanByButtonEvent
import com.yandex.pay.feature.nfc.impl.internal.metrica.CancelScanByNavigationEvent
import com.yandex.pay.feature.nfc.impl.internal.metrica.CardDetectedEvent
import com.yandex.pay.feature.nfc.impl.internal.metrica.LeaveToSettingsEvent
import com.yandex.pay.feature.nfc.impl.internal.metrica.NfcAdapterEnabledAtStartEvent
import com.yandex.pay.feature.nfc.impl.internal.metrica.NfcAdapterTurnOnEvent
import com.yandex.pay.feature.nfc.impl.internal.metrica.NfcScannerOpenedEvent
import com.yandex.pay.feature.nfc.impl.internal.metrica.SuccessScanEvent
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcReaderController

/**
 * Sends scanner analytics and goes back on exit; configureRouter must run before any method that
 * navigates.
 */
internal class NfcViewModel(
    private val featureRouterProvider: RouterProvider,
    private val metrica: AbstractMetricaReporter,
    val nfcController: NfcReaderController,
) : ViewModel() {

    // use enabled state to see which state was at beginning and on change state
    // helps to detect when user go on scanner and when he turn on NFC
    private var enabledState: Boolean? = null

    /**
     * Unset until configureRouter runs; navigating earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var router: AppNavigator

    init {
        // Sent once per ViewModel instance, so configuration changes do not repeat it.
        metrica.send(NfcScannerOpenedEvent.INSTANCE)
    }

    fun configureRouter(isBottomSheet: Boolean) {
        router = featureRouterProvider.getRouter(isBottomSheet)
    }

    fun onEnterManuallyRequest() {
        metrica.send(CancelScanByButtonEvent.INSTANCE)
        router.goBack()
    }

    fun onBackPressed() {
        router.goBack()
        metrica.send(CancelScanByNavigationEvent.INSTANCE)
    }

    fun onOpenNfcSettings() {
        metrica.send(LeaveToSettingsEvent.INSTANCE)
    }

    fun onScanComplete() {
        metrica.send(SuccessScanEvent.INSTANCE)
        router.goBack()
    }

    fun onScanInProgressState() {
        metrica.send(CardDetectedEvent.INSTANCE)
    }

    /**
     * The turn-on check runs before the first value is stored, so the first call can only report
     * the start state.
     */
    fun onUpdateEnableState(isEnabled: Boolean) {
        // set NFC_ADAPTER_TURN_ON event if user go on scanner with disabled NFC
        // and then turn NFC then state is changed
        if (this.enabledState == false && isEnabled) {
            metrica.send(NfcAdapterTurnOnEvent.INSTANCE)
        }
        // Only the first call reports the start state; every call stores the latest state.
        if (this.enabledState == null) {
            // NFC_ADAPTER_ENABLED_AT_START this state describes initial state of NFC adapter
            this.enabledState = isEnabled
            metrica.send(NfcAdapterEnabledAtStartEvent(isEnabled))
        }
        this.enabledState = isEnabled
    }

    interface Factory : ViewModelCreator.NoArgFactory
}
