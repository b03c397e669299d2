/*
 * Implements the NFC feature API. It gives the scanner screen route, attaches the reader
 * controller to a lifecycle, checks availability through the store, and forwards fragment results
 * to a callback.
 */
package com.yandex.pay.feature.nfc.impl.internal

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.feature.nfc.api.NfcApi
import com.yandex.pay.feature.nfc.api.models.NfcResult
import com.yandex.pay.feature.nfc.impl.internal.presentation.listenNfcResult
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcReaderController
import com.yandex.pay.feature.nfc.impl.internal.tools.availability.AvailabilityStore

internal class NfcFeatureImpl(
    private val isNfcSupportedUseCase: AvailabilityStore,
    private val nfcController: NfcReaderController,
) : NfcApi {

    override fun getScreenRoute(): ScreenRoute = ScreenRoute("yandex-pay://card/nfc/scanner")

    /**
     * The controller only gets lifecycle callbacks after this call registers it with the given
     * lifecycle. Each call adds it to that lifecycle again.
     */
    override fun init(lifecycle: Lifecycle) {
        lifecycle.addObserver(nfcController)
    }

    /**
     * The store takes Unit as its input, so no argument is passed to the check.
     */
    override suspend fun isNfcAvailable(): Boolean = isNfcSupportedUseCase.execute(Unit)

    /**
     * Returns whatever listenNfcResult returns; each NfcResult is passed to
     * onGetNfcResult.
     */
    override fun setNfcFragmentResultListener(
        fragment: Fragment,
        onGetNfcResult: (NfcResult) -> Unit,
    ) = fragment.listenNfcResult(onGetNfcResult)

    public companion object
}
