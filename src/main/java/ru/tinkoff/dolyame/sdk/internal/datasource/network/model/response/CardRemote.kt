/*
 * Serializable card record where only id is required; the other fields fall back to null when
 * their keys are absent.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class CardRemote(
    val id: String,
    val rebillId: String? = null,
    val pan: String? = null,
    val paymentSystem: String? = null,
    val logoFile: String? = null
)
