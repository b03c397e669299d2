/*
 * Holds the remote configuration response, decoded with kotlinx.serialization, covering validation
 * rules, store and merchant identity, feature flags, URLs, rejection texts and pending-screen
 * items.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Several properties take their values from differently named JSON keys through SerialName, such
 * as contractUrl from dolyameContractAndroid; webViewUrlWhitelist is the only property with a
 * default, so a response without that key decodes to an empty set.
 */
@Serializable
internal data class ConfigRemote(
    val validation: ValidationRemote,

    val clientId: String,
    val clientIdTest: String,
    val storeName: String,

    val merchantId: String,
    val storeIconUrl: String,
    val partnerColor: String?,

    val isApplePayAvailable: Boolean,
    val isGooglePayAvailable: Boolean,
    val isSdkAvailable: Boolean,
    val isSuccessScreenNeed: Boolean,
    val isPendingScreenNeed: Boolean,

    @SerialName("dolyameContractAndroid")
    val contractUrl: String,
    @SerialName("supportChat")
    val supportChatUrl: String,
    @SerialName("sdkMainIconsAndroid")
    val iconsUrl: String,
    @SerialName("sdkCardIconsAndroid")
    val cardIconsUrl: String,

    val installDolyameMainButton: Boolean,
    val dolyameUrl: String,

    val isExpDateValidationAvailable: Boolean,
    @SerialName("rejectionInfo")
    val rejectionTexts: List<RejectionTextsRemote>,
    @SerialName("partnersFlow")
    val partnerFlow: String,
    @SerialName("PendingScreen")
    val pendingScreen: List<PendingScreenInfoItemRemote>,

    @SerialName("advancedLogging")
    val advancedLoggingIds: List<String>?,

    val webViewUrlWhitelist: Set<String> = emptySet()
)
