/*
 * Serializable rejection-text model: a required code with optional title, text, extra info and two
 * optional text-and-action buttons.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RejectionTextsRemote(
    val code: String,
    val title: String?,
    @SerialName("textNew") val text: String?,
    val addInfo: String?,
    val primaryButton: ButtonInfo?,
    val secondaryButton: ButtonInfo?
) {

    @Serializable
    internal data class ButtonInfo(
        val text: String,
        val action: String
    )
}
