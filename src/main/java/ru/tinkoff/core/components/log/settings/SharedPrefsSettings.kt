/*
 * Stores logger settings as key-value pairs in one private SharedPreferences file, fetched again
 * on every call. Reads return null for an absent key, and writes are applied asynchronously.
 */
package ru.tinkoff.core.components.log.settings

import android.content.Context
import android.content.SharedPreferences

/**
 * Имплементация хранения настроек логгера в sharedprefs.
 */
internal class SharedPrefsSettings(private val context: Context) : LogSettings {

    private fun getPreferences(): SharedPreferences = context.getSharedPreferences("TinkoffLoggerSharedPrefsSettings", Context.MODE_PRIVATE)

    override fun getLong(key: String): Long? {
        with(getPreferences()) {
            // contains is checked first because getLong needs a default, and a returned 0 could
            // not be told apart from a stored 0.
            return if (contains(key)) {
                getLong(key, 0L)
            } else {
                null
            }
        }
    }
    override fun getString(key: String): String? = getPreferences().getString(key, null)

    override fun putLong(key: String, value: Long) {
        // apply updates memory at once and writes to disk in the background, so a value is not
        // durable on disk when the call returns.
        getPreferences()
            .edit()
            .putLong(key, value)
            .apply()
    }

    override fun putString(key: String, value: String) {
        getPreferences()
            .edit()
            .putString(key, value)
            .apply()
    }
}
