/*
 * Persists a single NFC hint flag in SharedPreferences under a fixed key.
 */
package com.yandex.pay.base.data.repositories.nfc

import android.content.SharedPreferences

internal class NfcHintStorage(private val sharedPreferences: SharedPreferences) {

    fun get(): Boolean? {
        // A key that was never saved reads as false, and null is never returned.
        return sharedPreferences.getBoolean(HINT_STORAGE_KEY, false)
    }

    fun save(value: Boolean) {
        sharedPreferences.edit().putBoolean(HINT_STORAGE_KEY, value).apply()
    }

    private companion object {
        private const val HINT_STORAGE_KEY = "PopupNfcHintState"
    }
}
