package ru.tinkoff.dolyame.sdk.internal.data.repository

import ru.tinkoff.dolyame.sdk.internal.data.datasource.SessionStorage
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.InMemoryPhoneSource

/**
 * Holds the session storage and the in-memory phone source.
 */
internal class CredentialsRepository(
    private val credentialsDataSource: SessionStorage,
    private val temporaryPhoneDataSource: InMemoryPhoneSource
) {
}
