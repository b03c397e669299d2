/*
 * Wraps a single regexp string decoded from a network response.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class Regexp(
    val regexp: String
)
