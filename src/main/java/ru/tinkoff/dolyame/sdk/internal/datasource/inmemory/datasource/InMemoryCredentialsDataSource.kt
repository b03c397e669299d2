/*
 * Keeps the current user credentials in process memory only, so they are lost when the process
 * ends. Every read, write and clear goes through one AtomicReference, which makes changes visible
 * across threads.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource

import java.util.concurrent.atomic.AtomicReference
import ru.tinkoff.dolyame.sdk.internal.data.datasource.SessionStorage
import ru.tinkoff.dolyame.sdk.internal.model.UserCredentials

internal class InMemoryCredentialsDataSource : SessionStorage {
    private val credentials = AtomicReference<UserCredentials?>(null)
    /**
     * The token returned is the ssoId of the stored credentials, or null when none are set.
     */
    override fun getToken(): String? = credentials.get()?.ssoId
    override fun setSession(userCredentials: UserCredentials) {
        credentials.set(userCredentials)
    }

    override fun getSession(): UserCredentials? = credentials.get()

    override fun clear() {
        credentials.set(null)
    }
}
