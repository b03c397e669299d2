/*
 * Forwards settings reads and writes to a SettingsRepository: whole lists of KrakenSettings, the
 * settings of one project, and per-project email hash, phone hash and publisher scope.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.repository.SettingsRepository

public class SettingsInteractor(
    private val settingsRepository: SettingsRepository
) {
    /**
     * The nullable result is passed through unchanged, as are the results of getPhoneHash and
     * getPublisherScope.
     */
    public suspend fun getEmailHash(projectId: String) : String? {
        return settingsRepository.getEmailHash(projectId)
    }

    public suspend fun getPhoneHash(projectId: String) : String? {
        return settingsRepository.getPhoneHash(projectId)
    }

    public suspend fun getPublisherScope(projectId: String): String? {
        return settingsRepository.getPublisherScope(projectId)
    }

    /**
     * Load All Settings
     * return list with KrakenSettings
     */
    public suspend fun loadAllSettings(): List<KrakenSettings>? {
        // The whole list may be null, which is different from an empty list, so callers should
        // check for both.
        return settingsRepository.loadAllSettings()
    }

    /**
     * Null when no settings are stored for the given project.
     */
    public suspend fun loadSettings(projectId: String) : KrakenSettings? {
        return settingsRepository.loadSettings(projectId)
    }

    /**
     * Save settings
     */
    public suspend fun saveSettings(listKrakenSettings: List<KrakenSettings>) {
        settingsRepository.saveSettings(listKrakenSettings)
    }
}
