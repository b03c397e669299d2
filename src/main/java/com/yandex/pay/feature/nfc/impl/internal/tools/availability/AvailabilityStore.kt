package com.yandex.pay.feature.nfc.impl.internal.tools.availability

import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.feature.nfc.impl.internal.metrica.IsSupportedEvent

/**
 * Whether the device can scan a card over NFC; each answer is also reported to metrica.
 */
internal class AvailabilityStore(
    dispatchers: CoroutineDispatchers,
    private val checker: NfcSupportChecker,
    private val metrica: AbstractMetricaReporter,
) : DispatchedUseCase<Unit, Boolean>(dispatchers.io) {
    override suspend fun run(input: Unit): Boolean =
        checker.isNfcSupported.also { metrica.send(IsSupportedEvent(it)) }
}
