/*
 * Serializable holder of three required strings: title, text and iconName.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PendingScreenInfo(
    val title: String,
    val text: String,
    val iconName: String,
)
