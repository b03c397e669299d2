/*
 * Holds a session storage and an in-memory phone source as public fields and adds no behavior of
 * its own.
 */
package ru.tinkoff.dolyame.sdk.internal.data.repository

import ru.tinkoff.dolyame.sdk.internal.data.datasource.SessionStorage
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.InMemoryPhoneSource

internal class CredentialsRepository(
    val credentialsDataSource: SessionStorage,
    val temporaryPhoneDataSource: InMemoryPhoneSource
) {
}
