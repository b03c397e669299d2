package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.Serializable

/**
 * The SDK's config: ConfigImpl from the CDN, or BuiltInConfig from the raw resource. One sealed
 * serializer serves both (it is what the cached config file holds).
 */
@Serializable
internal sealed class SdkModel {
    abstract val isSdkAvailable: Boolean
    abstract val supportChatUrl: String
    abstract val iconsUrl: String
    abstract val clientId: String
    abstract val clientIdTest: String
    abstract val phoneNumberRegex: String
    abstract val partnersFlow: PartnersFlow
    abstract val webViewUrlWhitelist: Set<String>
    abstract val advancedLoggingIds: List<String>?
}
