package com.yandex.pay.feature.nfc.impl.internal.tools.availability

import android.content.Context
import android.nfc.NfcAdapter

/**
 * The device supports card scanning when it has an NFC adapter (on or off).
 */
internal class NfcAvailabilityProvider(private val context: Context) : NfcSupportChecker {
    override fun isNfcSupported(): Boolean = NfcAdapter.getDefaultAdapter(context) != null
}
