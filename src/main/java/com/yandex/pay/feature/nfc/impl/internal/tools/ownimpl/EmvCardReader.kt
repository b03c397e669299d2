/*
 * Reads the card number and expiry date from a contactless EMV card through an NfcTransceiver.
 * readEmvCard first selects the payment system environment and collects candidate AIDs from its
 * directory record, then falls back to a fixed list of known AIDs. For each AID, selectAndReadCard
 * sends SELECT, then GET PROCESSING OPTIONS, and looks for Track 2 data either in that response or
 * in the records named by the Application File Locator. The first Track 2 match becomes a
 * CardRecord holding the PAN and an MM/YY expiry, and no further AIDs or records are read.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl

import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums.AidType
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums.StatusWord
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums.TagConstants
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.models.ApplicationFileLocator
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils.BytesConverter
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils.ByteArrayUtils
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils.TlvParser
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils.ResponseStatus
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils.TlvEncoder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.regex.Matcher
import java.util.regex.Pattern

internal class EmvCardReader(
    private val iProvider: NfcTransceiver,
    private val usePpse: Boolean,
) {
    private val tlvParser = TlvParser()
    private val tlvEncoder = TlvEncoder()
    /**
     * Returns null when SELECT fails, when both GET PROCESSING OPTIONS attempts fail, when no AFL
     * is found, or when none of the listed records holds Track 2 data.
     */
    private fun selectAndReadCard(aid: ByteArray): CardRecord? = selectApplication(
        bytArrOfAID = aid
    ).run {
        if (ResponseStatus.isSucceed(this)) {
            val pdol = tlvParser.getValue(
                bytArrOfTLV = this,
                matchByteTags = arrayOf(TagConstants.PDOL)
            )
            // Retry GET PROCESSING OPTIONS with an empty PDOL if the card rejects the filled one
            val processingOptions = sendGetProcessingOptions(pdol, iProvider).let { response ->
                if (ResponseStatus.isSucceed(response)) {
                    response
                } else {
                    sendGetProcessingOptions(null, iProvider).takeIf { nullPdolResponse ->
                        ResponseStatus.isSucceed(nullPdolResponse)
                    }
                }
            } ?: return@run null
            val format1 = tlvParser.getValue(
                bytArrOfTLV = processingOptions,
                matchByteTags = TagConstants.RESPONSE_MESSAGE_TEMPLATE_1
            )
            // In a format 1 response the first two bytes are the Application Interchange Profile,
            // and the rest is the AFL.
            val afl = if (format1 != null) {
                ByteArrayUtils.subarray(
                    source = format1,
                    startIndex = 2,
                    endIndex = format1.size
                )
            } else {
                // A format 2 response may carry Track 2 directly, and then no records need to be
                // read.
                val track2 = parseTrack2(processingOptions)
                if (track2 != null) {
                    return@run track2
                }
                tlvParser.getValue(
                    bytArrOfTLV = processingOptions,
                    matchByteTags = TagConstants.APPLICATION_FILE_LOCATOR
                )
            }
            parseFileLocators(afl ?: return@run null).forEach { fileLocator ->
                var record = fileLocator.firstRecord
                val lastRecord = fileLocator.lastRecord
                while (record <= lastRecord) {
                    // P2 is the SFI in the upper five bits with 4 in the low bits, so P1 is read
                    // as a record number; SFI 2 gives P2 0x14.
                    var resp = iProvider.transceive(
                        ApduCommand(
                            pEnum = CommandCode.READ_RECORD,
                            p1 = record,
                            p2 = fileLocator.sfi shl 3 or 4,
                            le = 0
                        ).toBytes()
                    )
                    // 6C: wrong length, repeat with the length reported by the card
                    if (ResponseStatus.isEqual(resp, StatusWord.SW_6C)) {
                        // The last byte of a 6C response, SW2, gives the exact length the card
                        // expects.
                        resp = iProvider.transceive(
                            ApduCommand(
                                pEnum = CommandCode.READ_RECORD,
                                p1 = record,
                                p2 = fileLocator.sfi shl 3 or 4,
                                le = resp[resp.size - 1].toInt() and 0xff
                            ).toBytes()
                        )
                    }
                    if (ResponseStatus.isSucceed(resp)) {
                        val cardRecord = parseTrack2(resp)
                        if (cardRecord != null) return@run cardRecord
                    }
                    record++
                }
            }
            return@run null
        } else {
            return@run null
        }
    }

    /**
     * The directory path is tried first, and known AIDs are tried only when it yields no card.
     */
    fun readEmvCard(): CardRecord? = readFromPpse() ?: readFromKnownAids()

    /**
     * Any exception while reading the directory gives null, while an exception for one AID only
     * skips that AID; the lazy sequence stops at the first card found.
     */
    private fun readFromPpse(): CardRecord? = try {
        selectPaymentEnvironment().let { selectResp ->
            if (ResponseStatus.isSucceed(selectResp)) {
                readSfiRecord(selectResp)
            } else {
                null
            }
        }?.let { sfiResponse ->
            if (ResponseStatus.isSucceed(sfiResponse)) {
                collectTagValues(sfiResponse)
            } else {
                null
            }
        }?.asSequence()
            ?.mapNotNull { appId ->
                try {
                    selectAndReadCard(appId)
                } catch (e: Throwable) {
                    null
                }
            }
            ?.firstOrNull()
    } catch (e: Throwable) {
        null
    }

    /**
     * Tries every AID of every AidType in declaration order and stops at the first card;
     * exceptions from the transceiver are not caught here.
     */
    private fun readFromKnownAids(): CardRecord? = AidType.values().asSequence()
        .flatMap { type ->
            type.aidByte.asSequence()
        }
        .filterNotNull()
        .mapNotNull { aid ->
            selectAndReadCard(aid)
        }
        .firstOrNull()

    private fun selectApplication(bytArrOfAID: ByteArray): ByteArray {
        val data = bytArrOfAID
        val command = ApduCommand(
            pEnum = CommandCode.SELECT,
            data = data,
            le = 0
        )
        return iProvider.transceive(command.toBytes())
    }

    private fun selectPaymentEnvironment(): ByteArray =
        iProvider.transceive(
            ApduCommand(
                pEnum = CommandCode.SELECT,
                data = if (usePpse) {
                    PPSE_BYTES
                } else {
                    PSE_BYTES
                },
                le = 0
            ).toBytes()
        )

    /**
     * If the select response carries an SFI, reads a record using that SFI for both P1 and P2,
     * repeating once with the card's length on 6C. Without an SFI the select response itself is
     * returned, so AIDs are collected from it.
     */
    private fun readSfiRecord(encodedAidResp: ByteArray): ByteArray =
        tlvParser.getValue(
            bytArrOfTLV = encodedAidResp,
            matchByteTags = TagConstants.SFI
        )
            ?.let { sfiHex -> BytesConverter.byteArrayToInt(sfiHex) }
            ?.let { sfi ->
                val sfiResp = iProvider.transceive(
                    ApduCommand(
                        pEnum = CommandCode.READ_RECORD,
                        p1 = sfi,
                        p2 = (sfi shl 3) or 4,
                        le = 0
                    ).toBytes()
                )
                if (ResponseStatus.isEqual(sfiResp, StatusWord.SW_6C)) {
                    iProvider.transceive(
                        ApduCommand(
                            pEnum = CommandCode.READ_RECORD,
                            p1 = sfi,
                            p2 = (sfi shl 3) or 4,
                            le = sfiResp[sfiResp.size - 1].toInt() and 0xff
                        ).toBytes()
                    )
                } else {
                    sfiResp
                }
            } ?: encodedAidResp

    /**
     * Order matters: the joined AID and kernel value is added as a further entry, so a 7-byte AID
     * followed by a 1-byte kernel identifier yields both the 7-byte AID and an 8-byte one. A
     * kernel identifier with no earlier AID is added on its own.
     */
    private fun collectTagValues(encodedSfiResp: ByteArray): List<ByteArray> {
        val appIds = ArrayList<ByteArray>()
        tlvParser.getlistTLV(
            bytArrOfTLV = encodedSfiResp,
            matchByteTags = arrayOf(
                TagConstants.AID_CARD,
                TagConstants.KERNEL_IDENTIFIER
            )
        ).forEach { tlv ->
            // A kernel identifier is appended to the previously collected AID
            if (tlv.getTag() == TagConstants.KERNEL_IDENTIFIER && appIds.size != 0) {
                appIds.add(
                    ByteArrayUtils.addAll(
                        appIds[appIds.size - 1].toTypedArray(),
                        *tlv.getValueBytes().toTypedArray()
                    ).toByteArray()
                )
            } else {
                appIds.add(tlv.getValueBytes())
            }
        }
        return appIds
    }

    /**
     * Writes the command template tag, the total length and one constructed value per PDOL entry.
     * A write failure is ignored, so whatever was written before it is still sent as the GPO data.
     */
    private fun sendGetProcessingOptions(pdol: ByteArray?, channel: NfcTransceiver): ByteArray {
        val tlv = tlvParser.parseTagAndLength(pdol)
        val byteStream = ByteArrayOutputStream()
        try {
            byteStream.write(TagConstants.COMMAND_TEMPLATE.idBytes)
            byteStream.write(tlvParser.getLength(tlv))
            tlv.forEach {
                byteStream.write(tlvEncoder.constructValue(it))
            }
        } catch (ignore: Throwable) {
            // ignore
        }
        return channel.transceive(
            ApduCommand(
                pEnum = CommandCode.GPO,
                data = byteStream.toByteArray(),
                le = 0,
            ).toBytes(),
        )
    }

    /**
     * Takes Track 2 Equivalent Data or Track 2 Data, matches it against the pattern and formats
     * the expiry. For 4111111111111111D2512101, group 2 is 2512, which gives year 25, month 12 and
     * expiry 12/25.
     */
    private fun parseTrack2(encodedResp: ByteArray): CardRecord? = tlvParser.getValue(
        encodedResp,
        TagConstants.TRACK_2_EQV_DATA,
        TagConstants.TRACK2_DATA,
    ).let(BytesConverter::bytesToStringNoSpace)
        .let(TRACK2_PATTERN::matcher)
        .takeIf(Matcher::find)
        ?.let { matcher ->
            val pan = matcher.group(1)
            val month = matcher.group(2)?.substring(2, 4)
            val year = matcher.group(2)?.substring(0, 2)
            if (pan != null && month != null && year != null) {
                CardRecord(pan, "$month/$year")
            } else {
                null
            }
        }

    /**
     * Each AFL entry is four bytes: the SFI in the upper five bits, the first record, the last
     * record, and a byte that sets the offline-authentication flag only when it equals 1. Trailing
     * bytes short of four are ignored. The entry 10 01 03 00 gives SFI 2 and records 1 to 3.
     */
    private fun parseFileLocators(encodedAfl: ByteArray): List<ApplicationFileLocator> {
        val fileLocators = mutableListOf<ApplicationFileLocator>()
        ByteArrayInputStream(encodedAfl).run {
            while (available() >= 4) {
                ApplicationFileLocator().apply {
                    sfi = read() shr 3
                }.also { fileLocator ->
                    fileLocator.firstRecord = read()
                    fileLocator.lastRecord = read()
                    fileLocator.setOfflineAuthentication(read() == 1)
                    fileLocators.add(fileLocator)
                }
            }
        }

        return fileLocators
    }

    companion object {
        /**
         * Directory names sent as SELECT data: usePpse picks the 2PAY name for the contactless
         * PPSE or the 1PAY name for the PSE.
         */
        private val PPSE_BYTES =
            "2PAY.SYS.DDF01".toByteArray(Charsets.UTF_8)
        private val PSE_BYTES =
            "1PAY.SYS.DDF01".toByteArray(Charsets.UTF_8)
        /**
         * Groups are a PAN of 1 to 19 digits, YYMM after the D separator, an optional 3-digit
         * service code, and then the rest.
         */
        private val TRACK2_PATTERN =
            Pattern.compile("([0-9]{1,19})D([0-9]{4})([0-9]{3})?(.*)")
    }
}
