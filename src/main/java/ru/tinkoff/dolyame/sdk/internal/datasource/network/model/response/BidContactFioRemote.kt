/*
 * Response model for a contact's name parts; each part is optional and becomes null when missing.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class BidContactFioRemote(
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
)
