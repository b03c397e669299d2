/*
 * Maps the sub claim of ID token JSON to ssoId.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class IdToken(@SerialName("sub") val ssoId: String)
