/*
 * Serializable pair of a button label and the Action the button triggers when pressed.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.tinkoff.dolyame.sdk.internal.model.RejectionInfo.ButtonInfo")
internal data class ButtonInfo(
    val text: String,
    val action: Action
)
