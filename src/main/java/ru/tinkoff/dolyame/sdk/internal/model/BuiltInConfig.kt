/*
 * Serializable configuration of input-validation regexes and support, contract, icon and web-view
 * URLs, exposed through the SdkModel contract. Only the fields declared in the constructor carry
 * data; the other SdkModel members are fixed getters.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.Serializable

/**
 * Through SdkModel, reading clientId, partnersFlow, clientIdTest or isSdkAvailable throws
 * IllegalStateException, and advancedLoggingIds is always empty.
 */
@Serializable
internal data class BuiltInConfig(
    override val phoneNumberRegex: String,
    val nameRegex: String,
    val emailRegex: String,
    val contractUrl: String,
    override val supportChatUrl: String,
    override val iconsUrl: String,
    val cardIconsUrl: String,
    override val webViewUrlWhitelist: Set<String>,
) : SdkModel() {
    override val clientId: String
        get() = error("This field is not existing")

    override val partnersFlow: PartnersFlow
        get() = error("This field is not existing")

    /**
     * Unlike the other absent fields, this getter returns a value, so callers may read it without
     * a guard.
     */
    override val advancedLoggingIds: List<String>
        get() = emptyList()

    override val clientIdTest: String
        get() = error("This field is not existing")

    override val isSdkAvailable: Boolean
        get() = error("This field is not existing")
}
