package com.yandex.pay.feature.nfc.impl.internal.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Follows the NFC adapter being turned on and off (ACTION_ADAPTER_STATE_CHANGED), starting from the
 * state it is given. Changes are published only while attached to a scope.
 */
internal class NfcEnableReceiver(isEnabled: Boolean) : BroadcastReceiver() {
    private val enabled = MutableStateFlow(isEnabled)
    private var scope: CoroutineScope? = null

    fun isEnable(): Flow<Boolean> = enabled

    fun attachToScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun detachFromScope() {
        scope = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        val state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)
        if (state == NfcAdapter.STATE_ON || state == NfcAdapter.STATE_OFF) {
            scope?.launch { enabled.emit(state == NfcAdapter.STATE_ON) }
        }
    }

    companion object {
        fun intentFilter() = IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
    }
}
