package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.Serializable

/**
 * Through SdkModel, reading title, state, subtitle or isActive throws IllegalStateException. Code,
 * message, token and tags return config values, and items is always empty.
 */
@Serializable
internal data class BuiltInConfig(
    val phoneNumberRegex: String,
    val nameRegex: String,
    val emailRegex: String,
    val contractUrl: String,
    val supportChatUrl: String,
    val iconsUrl: String,
    val cardIconsUrl: String,
    val webViewUrlWhitelist: Set<String>,
) : SdkModel() {
    override val title: String
        get() = error("This field is not existing")

    override val state: PartnersFlow
        get() = error("This field is not existing")

    override val items: List<ModelItem>
        get() = emptyList()

    override val subtitle: String
        get() = error("This field is not existing")

    override val code: String
        get() = iconsUrl

    override val message: String
        get() = phoneNumberRegex

    override val token: String
        get() = supportChatUrl

    override val tags: Set<String>
        get() = webViewUrlWhitelist

    override val isActive: Boolean
        get() = error("This field is not existing")
}
