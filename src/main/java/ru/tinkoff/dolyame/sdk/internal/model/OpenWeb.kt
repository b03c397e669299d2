/*
 * Serializable Action variant that carries a single required link string.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class OpenWeb(
    val link: String
): Action()
