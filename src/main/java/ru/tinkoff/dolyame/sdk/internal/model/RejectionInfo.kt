/*
 * Serializable rejection details: a required code, optional texts, and up to two optional buttons.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class RejectionInfo(
    val code: String,
    val title: String?,
    val text: String?,
    val addInfo: String?,
    val primaryButton: ButtonInfo?,
    val secondaryButton: ButtonInfo?
)
