/*
 * Decodes a config holding validation patterns and four URL strings; each SerialName fixes its
 * JSON key, so a property can be renamed without changing the wire format.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.local.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SmallConfigRemote(
    @SerialName("validation") val validation: ValidationRemote,
    @SerialName("dolyameContract") val contractUrl: String,
    @SerialName("supportChat") val supportChatUrl: String,
    @SerialName("sdkMainIconsAndroid") val iconsUrl: String,
    @SerialName("sdkCardIconsAndroid") val cardIconsUrl: String,
) {
    companion object
}
