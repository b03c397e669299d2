/*
 * Serializable wrapper holding a bid's optional contact block from a network response.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class BidResponseValuesRemote(
    val contact: BidContactRemote?
)
