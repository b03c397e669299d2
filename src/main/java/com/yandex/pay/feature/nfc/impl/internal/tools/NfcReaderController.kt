/*
 * Ties EMV card reading to an activity or fragment lifecycle. onCreate captures the scope,
 * activity and default adapter, registers the enable receiver and collects its flow into
 * NfcEnableCollector; onDestroy undoes this in reverse. Reader mode runs once
 * startNfcReaderSession sets sessionStarted, and is re-enabled in onStart and disabled in onStop.
 * Each tag is read on the IO dispatcher, showing ExtendedVariant, emitting any card on
 * newCardIncome, then republishing the adapter-based state.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.feature.nfc.api.models.NfcResult
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.EmvCardReader
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.TagCom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class NfcReaderController(
    private val metrica: AbstractMetricaReporter,
) : DefaultLifecycleObserver {

    public val newCardIncome: SharedFlow<NfcResult>
        get() = newCardEvents

    public val state: StateFlow<NfcToolVariant>
        get() = nfcState

    /**
     * Internal so NfcEnableCollector can use them; all three are null before onCreate and after
     * onDestroy, so the adapter calls quietly do nothing then.
     */
    internal var activity: Activity? = null
    internal var sessionStarted = false
    internal var nfcAdapter: NfcAdapter? = null
    private var scope: CoroutineScope? = null
    private lateinit var nfcEnableReceiver: NfcEnableReceiver

    /**
     * Holds StandardVariant only until observeNfcEnable first publishes the adapter state.
     */
    internal val nfcState = MutableStateFlow<NfcToolVariant>(NfcToolVariant.StandardVariant.INSTANCE)
    /**
     * No replay and one DROP_OLDEST slot, so emit never suspends: a card read while nobody
     * collects is lost, and of two unconsumed cards only the newer is kept.
     */
    private val newCardEvents = MutableSharedFlow<NfcResult>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    internal val readerCallback =
        NfcAdapter.ReaderCallback { tag ->
            onTagDiscovered(tag)
        }

    private fun onTagDiscovered(tag: Tag) {
        // After onDestroy clears scope, a discovered tag is ignored.
        scope?.launch(Dispatchers.IO) { readCard(tag) }
    }

    private fun observeNfcEnable() {
        scope?.launch {
            run {
                // Replaces the initial StandardVariant before collect suspends for the rest of the
                // scope's life.
                publishAdapterState()
                nfcEnableReceiver.isEnable().collect(
                    NfcEnableCollector(this@NfcReaderController)
                )
            }
        }
    }

    /**
     * Any owner other than an Activity or Fragment throws, which aborts onCreate.
     */
    private fun resolveActivity(
        owner: LifecycleOwner
    ): Activity = if (owner is Activity) owner else {
        if (owner is Fragment) {
            owner.requireActivity()
        } else {
            throw Exception("Unsupported LifecycleOwner")
        }
    }

    private suspend fun readCard(tag: Tag) {
        try {
            val isoDep = IsoDep.get(tag)
            // Every exit path (a card, no card, or an exception) ends in publishAdapterState, so
            // ExtendedVariant lasts only for the read.
            nfcState.emit(NfcToolVariant.ExtendedVariant.INSTANCE)
            isoDep.use {
                isoDep.connect()
                val tagCom = TagCom(isoDep)
                val reader = EmvCardReader(tagCom, true)
                val card = reader.readEmvCard()
                if (card != null) {
                    val cardNumber = card.cardNumber
                    // Strips slashes, so an MM/YY value becomes MMYY.
                    val expireDate = card.expireDate.replace("/", "")
                    newCardEvents.emit(
                        NfcResult(cardNumber, expireDate)
                    )
                }
                publishAdapterState()
            }
        } catch (e: Throwable) {
            metrica.reportException(e, "Nfc handle tag failed")
            e.printStackTrace()
            publishAdapterState()
        }
    }

    private suspend fun publishAdapterState() {
        nfcState.emit(
            if (nfcAdapter?.isEnabled == true) {
                NfcToolVariant.AdvancedVariant.INSTANCE
            } else {
                NfcToolVariant.BasicVariant.INSTANCE
            }
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        scope = owner.lifecycleScope
        activity = resolveActivity(owner)
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity)

        nfcEnableReceiver = NfcEnableReceiver(
            nfcAdapter?.isEnabled == true
        ).also { it.attachToScope(owner.lifecycleScope) }

        // Must stay paired with unregisterReceiver in onDestroy.
        activity?.registerReceiver(nfcEnableReceiver, NfcEnableReceiver.intentFilter())

        observeNfcEnable()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        nfcEnableReceiver.detachFromScope()
        activity?.unregisterReceiver(nfcEnableReceiver)
        nfcAdapter = null
        activity = null
        scope = null
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // onStop disabled reader mode, so it is re-armed here when a session was already started.
        if (sessionStarted) {
            nfcAdapter?.enableReaderMode(
                activity,
                readerCallback,
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                bundleOf(),
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        nfcAdapter?.disableReaderMode(activity)
    }

    public fun startNfcReaderSession() {
        // Repeat calls do nothing; nothing here resets sessionStarted, so onStart and
        // NfcEnableCollector keep re-arming reader mode afterwards.
        if (!sessionStarted) {
            sessionStarted = true
            nfcAdapter?.enableReaderMode(
                activity,
                readerCallback,
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                bundleOf(),
            )
        }
    }
}
