/*
 * Converts ConfigImpl to and from any kotlinx.serialization format by hand, using one class
 * descriptor with 28 indexed elements. Both deserialize and serialize address fields by the
 * descriptor's position indices, so the element order in DESCRIPTOR, the index numbers in both
 * methods and ConfigImpl's fields must stay in step. Deserialize fills local variables with
 * defaults, reads the elements either in order or by key, and then builds ConfigImpl, requiring
 * the five nested objects to have been read. The Suppress annotation lets the file compile
 * references to library declarations that are not normally visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object ConfigImplSerializer : KSerializer<ConfigImpl> {

    /**
     * Formats such as JSON use these element names as keys. Renaming an element changes its key on
     * the wire, and inserting one shifts every later index used below.
     */
    private val DESCRIPTOR = buildClassSerialDescriptor("ru.tinkoff.dolyame.sdk.internal.model.ConfigImpl") {
        element("phoneNumberRegex", String.serializer().descriptor)
        element("nameRegex", String.serializer().descriptor)
        element("emailRegex", String.serializer().descriptor)
        element("clientId", String.serializer().descriptor)
        element("clientIdTest", String.serializer().descriptor)
        element("storeName", String.serializer().descriptor)
        element("storeIconUrl", String.serializer().descriptor)
        // Only partnerColor and advancedLoggingIds are declared nullable; every other element must
        // carry a non-null value when it is present.
        element("partnerColor", Int.serializer().nullable.descriptor)
        element("isApplePayAvailable", Boolean.serializer().descriptor)
        element("isGooglePayAvailable", Boolean.serializer().descriptor)
        element("isSdkAvailable", Boolean.serializer().descriptor)
        element("isNeedSuccessScreen", Boolean.serializer().descriptor)
        element("isPendingScreenNeed", Boolean.serializer().descriptor)
        element("contractUrl", String.serializer().descriptor)
        element("supportChatUrl", String.serializer().descriptor)
        element("iconsUrl", String.serializer().descriptor)
        element("cardIconsUrl", String.serializer().descriptor)
        element("installDolyameMainButton", Boolean.serializer().descriptor)
        element("merchantId", String.serializer().descriptor)
        element("dolyameUrl", String.serializer().descriptor)
        // Nested elements delegate to their own serializers; limitFaq uses the hand-written
        // LimitFaqSerializer instead of a generated one.
        element("rejectionTexts", ListSerializer(RejectionInfo.serializer()).descriptor)
        element("isExpDateValidationAvailable", Boolean.serializer().descriptor)
        element("limitFaq", LimitFaqSerializer.descriptor)
        element("partnersFlow", PartnersFlow.serializer().descriptor)
        element("isLimitFaqAvailable", Boolean.serializer().descriptor)
        element("pendingScreenInfo", PendingScreenInfo.serializer().descriptor)
        element("advancedLoggingIds", ListSerializer(String.serializer()).nullable.descriptor)
        element("webViewUrlWhitelist", SetSerializer(String.serializer()).descriptor)
    }

    override fun deserialize(decoder: Decoder): ConfigImpl = decoder.decodeStructure(DESCRIPTOR) {
        // These defaults survive when a key is absent in the keyed path: strings stay empty and
        // flags stay false, so a payload without "isSdkAvailable" yields false rather than an
        // error.
        var phoneNumberRegex = ""
        var nameRegex = ""
        var emailRegex = ""
        var clientId = ""
        var clientIdTest = ""
        var storeName = ""
        var storeIconUrl = ""
        var partnerColor: Int? = null
        var isApplePayAvailable = false
        var isGooglePayAvailable = false
        var isSdkAvailable = false
        var isNeedSuccessScreen = false
        var isPendingScreenNeed = false
        var contractUrl = ""
        var supportChatUrl = ""
        var iconsUrl = ""
        var cardIconsUrl = ""
        var installDolyameMainButton = false
        var merchantId = ""
        var dolyameUrl = ""
        // Nested objects start as null so the requireNotNull calls at the end can tell that their
        // keys never arrived.
        var rejectionTexts: List<RejectionInfo>? = null
        var isExpDateValidationAvailable = false
        var limitFaq: LimitFaq? = null
        var partnersFlow: PartnersFlow? = null
        var isLimitFaqAvailable = false
        var pendingScreenInfo: PendingScreenInfo? = null
        var advancedLoggingIds: List<String>? = null
        var webViewUrlWhitelist: Set<String>? = null
        // When the format reports sequential decoding, it hands over all 28 elements in
        // declaration order, so each index is read exactly once without asking for keys.
        if (decodeSequentially()) {
            // The format guarantees all elements in declaration order
            phoneNumberRegex = decodeStringElement(DESCRIPTOR, 0)
            nameRegex = decodeStringElement(DESCRIPTOR, 1)
            emailRegex = decodeStringElement(DESCRIPTOR, 2)
            clientId = decodeStringElement(DESCRIPTOR, 3)
            clientIdTest = decodeStringElement(DESCRIPTOR, 4)
            storeName = decodeStringElement(DESCRIPTOR, 5)
            storeIconUrl = decodeStringElement(DESCRIPTOR, 6)
            // An encoded null for partnerColor decodes to null here; any other value decodes as an
            // Int.
            partnerColor = decodeNullableSerializableElement(DESCRIPTOR, 7, Int.serializer().nullable)
            isApplePayAvailable = decodeBooleanElement(DESCRIPTOR, 8)
            isGooglePayAvailable = decodeBooleanElement(DESCRIPTOR, 9)
            isSdkAvailable = decodeBooleanElement(DESCRIPTOR, 10)
            isNeedSuccessScreen = decodeBooleanElement(DESCRIPTOR, 11)
            isPendingScreenNeed = decodeBooleanElement(DESCRIPTOR, 12)
            contractUrl = decodeStringElement(DESCRIPTOR, 13)
            supportChatUrl = decodeStringElement(DESCRIPTOR, 14)
            iconsUrl = decodeStringElement(DESCRIPTOR, 15)
            cardIconsUrl = decodeStringElement(DESCRIPTOR, 16)
            installDolyameMainButton = decodeBooleanElement(DESCRIPTOR, 17)
            merchantId = decodeStringElement(DESCRIPTOR, 18)
            dolyameUrl = decodeStringElement(DESCRIPTOR, 19)
            rejectionTexts = decodeSerializableElement(DESCRIPTOR, 20, ListSerializer(RejectionInfo.serializer()))
            isExpDateValidationAvailable = decodeBooleanElement(DESCRIPTOR, 21)
            limitFaq = decodeSerializableElement(DESCRIPTOR, 22, LimitFaqSerializer)
            partnersFlow = decodeSerializableElement(DESCRIPTOR, 23, PartnersFlow.serializer())
            isLimitFaqAvailable = decodeBooleanElement(DESCRIPTOR, 24)
            pendingScreenInfo = decodeSerializableElement(DESCRIPTOR, 25, PendingScreenInfo.serializer())
            // advancedLoggingIds is the only collection read with the nullable variant, matching
            // its nullable descriptor, so an explicit null is accepted.
            advancedLoggingIds =
                decodeNullableSerializableElement(DESCRIPTOR, 26, ListSerializer(String.serializer()))
            webViewUrlWhitelist =
                decodeSerializableElement(DESCRIPTOR, 27, SetSerializer(String.serializer()))
        } else {
            // Keyed path: decodeElementIndex returns the index of the next key found, in any
            // order. Elements never returned keep their defaults.
            loop@ while (true) {
                // An index outside 0..27 reaches the else branch and throws UnknownFieldException;
                // for example, index 28 would fail there.
                when (val index = decodeElementIndex(DESCRIPTOR)) {
                    // The labeled break is needed to leave the while loop from inside the when.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> phoneNumberRegex = decodeStringElement(DESCRIPTOR, index)
                    1 -> nameRegex = decodeStringElement(DESCRIPTOR, index)
                    2 -> emailRegex = decodeStringElement(DESCRIPTOR, index)
                    3 -> clientId = decodeStringElement(DESCRIPTOR, index)
                    4 -> clientIdTest = decodeStringElement(DESCRIPTOR, index)
                    5 -> storeName = decodeStringElement(DESCRIPTOR, index)
                    6 -> storeIconUrl = decodeStringElement(DESCRIPTOR, index)
                    // The current value is passed as previousValue, so a repeated key goes to the
                    // element serializer with the earlier result, which the serializer may merge
                    // or replace.
                    7 -> partnerColor =
                        decodeNullableSerializableElement(DESCRIPTOR, index, Int.serializer().nullable, partnerColor)
                    8 -> isApplePayAvailable = decodeBooleanElement(DESCRIPTOR, index)
                    9 -> isGooglePayAvailable = decodeBooleanElement(DESCRIPTOR, index)
                    10 -> isSdkAvailable = decodeBooleanElement(DESCRIPTOR, index)
                    11 -> isNeedSuccessScreen = decodeBooleanElement(DESCRIPTOR, index)
                    12 -> isPendingScreenNeed = decodeBooleanElement(DESCRIPTOR, index)
                    13 -> contractUrl = decodeStringElement(DESCRIPTOR, index)
                    14 -> supportChatUrl = decodeStringElement(DESCRIPTOR, index)
                    15 -> iconsUrl = decodeStringElement(DESCRIPTOR, index)
                    16 -> cardIconsUrl = decodeStringElement(DESCRIPTOR, index)
                    17 -> installDolyameMainButton = decodeBooleanElement(DESCRIPTOR, index)
                    18 -> merchantId = decodeStringElement(DESCRIPTOR, index)
                    19 -> dolyameUrl = decodeStringElement(DESCRIPTOR, index)
                    // A repeated "rejectionTexts" key is handed the list that was already decoded,
                    // instead of always starting from null.
                    20 -> rejectionTexts =
                        decodeSerializableElement(DESCRIPTOR, index, ListSerializer(RejectionInfo.serializer()), rejectionTexts)
                    21 -> isExpDateValidationAvailable = decodeBooleanElement(DESCRIPTOR, index)
                    22 -> limitFaq = decodeSerializableElement(DESCRIPTOR, index, LimitFaqSerializer, limitFaq)
                    23 -> partnersFlow =
                        decodeSerializableElement(DESCRIPTOR, index, PartnersFlow.serializer(), partnersFlow)
                    24 -> isLimitFaqAvailable = decodeBooleanElement(DESCRIPTOR, index)
                    25 -> pendingScreenInfo =
                        decodeSerializableElement(DESCRIPTOR, index, PendingScreenInfo.serializer(), pendingScreenInfo)
                    26 -> advancedLoggingIds =
                        decodeNullableSerializableElement(
                            DESCRIPTOR,
                            index,
                            ListSerializer(String.serializer()),
                            advancedLoggingIds
                        )
                    27 -> webViewUrlWhitelist =
                        decodeSerializableElement(
                            DESCRIPTOR,
                            index,
                            SetSerializer(String.serializer()),
                            webViewUrlWhitelist
                        )
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // requireNotNull throws IllegalArgumentException if rejectionTexts, limitFaq,
        // partnersFlow, pendingScreenInfo or webViewUrlWhitelist was never decoded. A payload
        // lacking only "partnersFlow" decodes every other field and then fails here. partnerColor
        // and advancedLoggingIds may stay null.
        ConfigImpl(
            phoneNumberRegex = phoneNumberRegex,
            nameRegex = nameRegex,
            emailRegex = emailRegex,
            clientId = clientId,
            clientIdTest = clientIdTest,
            storeName = storeName,
            storeIconUrl = storeIconUrl,
            partnerColor = partnerColor,
            isApplePayAvailable = isApplePayAvailable,
            isGooglePayAvailable = isGooglePayAvailable,
            isSdkAvailable = isSdkAvailable,
            isNeedSuccessScreen = isNeedSuccessScreen,
            isPendingScreenNeed = isPendingScreenNeed,
            contractUrl = contractUrl,
            supportChatUrl = supportChatUrl,
            iconsUrl = iconsUrl,
            cardIconsUrl = cardIconsUrl,
            installDolyameMainButton = installDolyameMainButton,
            merchantId = merchantId,
            dolyameUrl = dolyameUrl,
            rejectionTexts = requireNotNull(rejectionTexts),
            isExpDateValidationAvailable = isExpDateValidationAvailable,
            limitFaq = requireNotNull(limitFaq),
            partnersFlow = requireNotNull(partnersFlow),
            isLimitFaqAvailable = isLimitFaqAvailable,
            pendingScreenInfo = requireNotNull(pendingScreenInfo),
            advancedLoggingIds = advancedLoggingIds,
            webViewUrlWhitelist = requireNotNull(webViewUrlWhitelist),
        )
    }

    /**
     * The same DESCRIPTOR instance is returned, so formats see the exact element list that both
     * methods index into.
     */
    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR

    /**
     * Every element is written in index order 0..27, default values included, so the output always
     * carries all 28 keys and can be read back by either decode path.
     */
    override fun serialize(encoder: Encoder, value: ConfigImpl): Unit = encoder.encodeStructure(DESCRIPTOR) {
        encodeStringElement(DESCRIPTOR, 0, value.phoneNumberRegex)
        encodeStringElement(DESCRIPTOR, 1, value.nameRegex)
        encodeStringElement(DESCRIPTOR, 2, value.emailRegex)
        encodeStringElement(DESCRIPTOR, 3, value.clientId)
        encodeStringElement(DESCRIPTOR, 4, value.clientIdTest)
        encodeStringElement(DESCRIPTOR, 5, value.storeName)
        encodeStringElement(DESCRIPTOR, 6, value.storeIconUrl)
        // The non-null Int serializer is enough here because encodeNullableSerializableElement
        // itself writes the null marker when partnerColor is null.
        encodeNullableSerializableElement(DESCRIPTOR, 7, Int.serializer(), value.partnerColor)
        encodeBooleanElement(DESCRIPTOR, 8, value.isApplePayAvailable)
        encodeBooleanElement(DESCRIPTOR, 9, value.isGooglePayAvailable)
        encodeBooleanElement(DESCRIPTOR, 10, value.isSdkAvailable)
        encodeBooleanElement(DESCRIPTOR, 11, value.isNeedSuccessScreen)
        encodeBooleanElement(DESCRIPTOR, 12, value.isPendingScreenNeed)
        encodeStringElement(DESCRIPTOR, 13, value.contractUrl)
        encodeStringElement(DESCRIPTOR, 14, value.supportChatUrl)
        encodeStringElement(DESCRIPTOR, 15, value.iconsUrl)
        encodeStringElement(DESCRIPTOR, 16, value.cardIconsUrl)
        encodeBooleanElement(DESCRIPTOR, 17, value.installDolyameMainButton)
        encodeStringElement(DESCRIPTOR, 18, value.merchantId)
        encodeStringElement(DESCRIPTOR, 19, value.dolyameUrl)
        encodeSerializableElement(DESCRIPTOR, 20, ListSerializer(RejectionInfo.serializer()), value.rejectionTexts)
        encodeBooleanElement(DESCRIPTOR, 21, value.isExpDateValidationAvailable)
        encodeSerializableElement(DESCRIPTOR, 22, LimitFaqSerializer, value.limitFaq)
        encodeSerializableElement(DESCRIPTOR, 23, PartnersFlow.serializer(), value.partnersFlow)
        encodeBooleanElement(DESCRIPTOR, 24, value.isLimitFaqAvailable)
        encodeSerializableElement(DESCRIPTOR, 25, PendingScreenInfo.serializer(), value.pendingScreenInfo)
        // A null advancedLoggingIds is written as an explicit null, which index 26 reads back as
        // null.
        encodeNullableSerializableElement(DESCRIPTOR, 26, ListSerializer(String.serializer()), value.advancedLoggingIds)
        // This is the last element. A new field needs index 28 in DESCRIPTOR, a local variable, a
        // branch in both decode paths and an encode call after this one.
        encodeSerializableElement(
            DESCRIPTOR,
            27,
            SetSerializer(String.serializer()),
            value.webViewUrlWhitelist
        )
    }

}
