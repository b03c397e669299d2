/*
 * Persists user credentials in encrypted shared preferences, one key per field, so a session
 * survives process restarts. setSession writes all fields in one edit, getSession rebuilds them
 * and clear wipes them. The key strings must stay identical across these three methods.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.local.datasource

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import ru.tinkoff.dolyame.sdk.internal.data.datasource.SessionStorage
import ru.tinkoff.dolyame.sdk.internal.model.UserCredentials

internal class EncryptedCredentialsDataSource(private val preferences: EncryptedSharedPreferences) :
    SessionStorage {
    /**
     * Reads the stored ssoId directly, without rebuilding the full session.
     */
    override fun getToken(): String? = preferences.getString("ssoId", null)

    override fun setSession(userCredentials: UserCredentials) {
        // The edit block commits all puts as one batch when the block ends.
        preferences.edit {
            putString("phone", userCredentials.phone)
            putString("userId", userCredentials.userId)
            putString("ssoId", userCredentials.ssoId)
            putString("refreshToken", userCredentials.refreshToken)
            putString("idToken", userCredentials.idToken)
            putString("accessToken", userCredentials.accessToken)
            putLong("expiresAt", userCredentials.expiresAt)
            putBoolean("isDemoCredentials", userCredentials.isDemoCredentials)
        }
    }

    override fun getSession(): UserCredentials? {
        // A missing userId means there is no session. Any other missing string field also makes
        // the whole result null. expiresAt falls back to 0 and isDemoCredentials falls back to
        // false.
        val userId = preferences.getString("userId", null) ?: return null

        return UserCredentials(
            userId = userId,
            ssoId = preferences.getString("ssoId", null) ?: return null,
            phone = preferences.getString("phone", null) ?: return null,
            refreshToken = preferences.getString("refreshToken", null) ?: return null,
            idToken = preferences.getString("idToken", null) ?: return null,
            accessToken = preferences.getString("accessToken", null) ?: return null,
            expiresAt = preferences.getLong("expiresAt", 0L),
            isDemoCredentials = preferences.getBoolean("isDemoCredentials", false),
        )
    }

    override fun clear() {
        preferences.edit {
            // Putting null for a string removes that key, so getSession returns null afterwards.
            // isDemoCredentials is not touched here.
            putString("phone", null)
            putString("userId", null)
            putString("ssoId", null)
            putString("refreshToken", null)
            putString("idToken", null)
            putString("accessToken", null)
            putLong("expiresAt", 0L)
        }
    }
}
