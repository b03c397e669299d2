/*
 * Keeps one KrakenSettings per project as a JSON string in storage accessed through
 * StorageInteractor, keyed by projectId. Saving writes the string from each item's
 * toMappedJsonString, and loading parses stored strings back with Gson. The email hash, phone hash
 * and publisher scope getters all go through loadSettings, so each call reads and parses storage
 * again.
 */
package ru.talnozo.tracker.kraken.repository

import com.google.gson.Gson
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.interactor.StorageInteractor

class SettingsRepository(
    private val storageInteractor: StorageInteractor,
    private val gson: Gson
) {

    private fun parseKrakenSettings(krakenSettingsJsonString: String): KrakenSettings {
        return gson.fromJson(krakenSettingsJsonString, KrakenSettings::class.java)
    }

    /**
     * Returns null both when the key is absent and when its stored string is empty, so an empty
     * value reads the same as no settings.
     */
    suspend fun loadSettings(projectId: String): KrakenSettings? {
        val storageStoredSettingsValue =
            storageInteractor.getStorageSettingsValueByKey(projectId)
                ?: return null
        return if (storageStoredSettingsValue.isEmpty()) {
            null
        } else {
            parseKrakenSettings(storageStoredSettingsValue)
        }
    }

    suspend fun loadAllSettings(): List<KrakenSettings>? {
        // Null when storage returns no map; the keys are dropped and each non-empty stored value is parsed.
        return storageInteractor.readStorageSettings()?.values?.filter { it.isNotEmpty() }?.map {
            parseKrakenSettings(it)
        }
    }

    /**
     * Makes one storage call per item, keyed by that item's projectId.
     */
    suspend fun saveSettings(listKrakenSettings: List<KrakenSettings>) {
        listKrakenSettings.forEach { krakenSettings ->
            storageInteractor.addStorageSettings(
                krakenSettings.projectId,
                krakenSettings.toMappedJsonString()
            )
        }
    }

    /**
     * Null when loadSettings finds no settings for the project.
     */
    suspend fun getEmailHash(projectId: String): String? {
        val loadedSettings = loadSettings(projectId)
        return loadedSettings?.emailSha256Hash
    }

    suspend fun getPhoneHash(projectId: String): String? {
        val loadedSettings = loadSettings(projectId)
        return loadedSettings?.phoneSha256Hash
    }

    suspend fun getPublisherScope(projectId: String): String? {
        val loadedSettings = loadSettings(projectId)
        return loadedSettings?.publisherScope
    }
}
