/*
 * A serializable Action subtype carrying a single required link string.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class OpenDeeplink(
    val link: String,
) : Action()
