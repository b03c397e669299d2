/*
 * Response model that wraps one required contact object for autofill data.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class AutofillRemote(
    val contact: ContactRemote,
)
