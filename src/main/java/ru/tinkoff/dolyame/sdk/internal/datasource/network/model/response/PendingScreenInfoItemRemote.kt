/*
 * Decodes one pending-screen info item; all four string fields lack defaults, so each key is
 * required.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class PendingScreenInfoItemRemote(
    val title: String,
    val text: String,
    val iconName: String,
    val partnersFlow: String,
)
