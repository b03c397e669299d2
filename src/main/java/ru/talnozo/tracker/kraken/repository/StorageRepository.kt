/*
 * Keeps string key-value pairs in four private SharedPreferences files, one per field, with a
 * write, a whole-map read and a single-key lookup for each. Writes go through
 * edit().putString().apply(), so the in-memory map changes at once and the disk write happens
 * later. Each lookup calls its matching read and searches the returned map, so a failed read gives
 * null just as an absent key does.
 */
package ru.talnozo.tracker.kraken.repository

import android.content.Context
import android.content.SharedPreferences
import ru.talnozo.tracker.kraken.di.Kraken

/**
 * Holds no state beyond the four file handles, so separate instances work on the same files,
 * because the platform returns one SharedPreferences per file name in a process.
 */
class StorageRepository {

    /**
     * Each file is opened once, when the repository is built. If Kraken.application is null
     * at that moment, the field stays null, writes do nothing and reads give null.
     */
    val storageSession: SharedPreferences? = Kraken.application?.getSharedPreferences("storageSession", Context.MODE_PRIVATE)
    val storageTop100Id: SharedPreferences?  = Kraken.application?.getSharedPreferences("storageTop100Id", Context.MODE_PRIVATE)
    /**
     * Settings go to the file named "storage", not to one named after the field.
     */
    val storageSettings: SharedPreferences? = Kraken.application?.getSharedPreferences("storage", Context.MODE_PRIVATE)
    val storageActivityNames: SharedPreferences? = Kraken.application?.getSharedPreferences("storageActivityNames",
        Context.MODE_PRIVATE)

    /****************************************ADD**********************************************/
    suspend fun addStorageActivity(key: String, value: String) {
        // An existing value under the same key is replaced.
        storageActivityNames?.edit()?.putString(key, value)?.apply()
    }

    suspend fun addStorageSession(key: String, value: String) {
        storageSession?.edit()?.putString(key, value)?.apply()
    }

    suspend fun addStorageSettings(key: String, value: String) {
        storageSettings?.edit()?.putString(key, value)?.apply()
    }

    suspend fun addStorageTop100Id(key: String, value: String) {
        storageTop100Id?.edit()?.putString(key, value)?.apply()
    }

    /***************************************READ*********************************************/
    suspend fun readStorageActivity(): Map<String, String>? {
        return try {
            // all returns a snapshot of every entry; when the field is null, the cast of null
            // fails and the catch turns it into a null result.
            storageActivityNames?.all as Map<String, String>
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun readStorageSession(): Map<String, String>? {
        return try {
            storageSession?.all as Map<String, String>
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun readStorageSettings(): Map<String, String>? {
        return try {
            storageSettings?.all as Map<String, String>
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun readStorageTop100(): Map<String, String>? {
        return try {
            storageTop100Id?.all as Map<String, String>
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /***************************************GET*********************************************/
    suspend fun getStorageActivityValueByKey(key: String): String? {
        // Scans the entries one by one until the key matches; a missing key yields null.
        return readStorageActivity()?.entries?.find { it.key == key }?.value
    }

    suspend fun getStorageSessionValueByKey(key: String): String? {
        return readStorageSession()?.entries?.find { it.key == key }?.value
    }

    suspend fun getStorageSettingsValueByKey(key: String): String? {
        return readStorageSettings()?.entries?.find { it.key == key }?.value
    }

    suspend fun getStorageTop100ValueByKey(key: String): String? {
        return readStorageTop100()?.entries?.find { it.key == key }?.value
    }
}
