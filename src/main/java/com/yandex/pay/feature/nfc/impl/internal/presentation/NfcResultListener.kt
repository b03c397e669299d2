package com.yandex.pay.feature.nfc.impl.internal.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.yandex.pay.feature.nfc.api.models.NfcResult

internal fun Fragment.listenNfcResult(cardDetected: (NfcResult) -> Unit) {
    // This key must match the one the scanner uses when it sets its result.
    setFragmentResultListener("nfc_fragment_request_key") { _, bundle ->
        // Failures while reading or handling the result are passed on to the caller.
        @Suppress("DEPRECATION")
        val result: NfcResult? = bundle.getParcelable("nfc_fragment_bundle_key")
        // A missing result is dropped, so the callback only ever receives a non-null value.
        if (result != null) {
            cardDetected.invoke(result)
        }
    }
}
