/*
 * Maps each Boolean from the receiver's enable flow onto the shared controller: true publishes
 * AdvancedVariant and false publishes BasicVariant. A true value also re-enables reader mode on
 * the controller's activity, but only once a session has started.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools

import android.nfc.NfcAdapter
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.FlowCollector

internal class NfcEnableCollector(
    private val controller: NfcReaderController
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        with(controller) {
            nfcState.emit(
                if (value) {
                    NfcToolVariant.AdvancedVariant.INSTANCE
                } else {
                    NfcToolVariant.BasicVariant.INSTANCE
                }
            )

            // A false value leaves reader mode as it is; re-arming uses the same callback and
            // NFC-A/NFC-B flags as the controller.
            if (value && sessionStarted) {
                controller.apply {
                    nfcAdapter?.enableReaderMode(
                        activity,
                        readerCallback,
                        NfcAdapter.FLAG_READER_NFC_A
                            or NfcAdapter.FLAG_READER_NFC_B
                            or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                        bundleOf(),
                    )
                }
            }
        }
    }
}
