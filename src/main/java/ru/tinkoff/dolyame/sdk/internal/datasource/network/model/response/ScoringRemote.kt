/*
 * Deserializes a scoring reply carrying only its status, via kotlinx.serialization.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class ScoringRemote(
    val status: ScoringStatusResponse,
)
