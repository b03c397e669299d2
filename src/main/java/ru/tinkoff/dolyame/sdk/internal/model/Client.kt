/*
 * Holds optional client personal details; every field is nullable and none is required.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import java.util.Date

internal data class Client(
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val birthDate: Date?,
    val email: String?
)
