/*
 * Wraps one pattern string, serialized as an object with a regexp key.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.local.model

import kotlinx.serialization.Serializable

@Serializable
internal data class Regexp(val regexp: String) {
    companion object
}
