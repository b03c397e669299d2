package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.repository.StorageRepository

/**
 * Four separate key/value stores: activity, sessions, settings and top100 id; each add method has
 * a matching getter.
 */
public class StorageInteractor(
    private val storageRepository: StorageRepository
) {

    /**
     * Добавляем значение в хранилище activity
     */
    public suspend fun addStorageActivity(key: String, value: String) {
        storageRepository.addStorageActivity(key, value)
    }

    /**
     * Добавляем значение в хранилище sessions
     */
    public suspend fun addStorageSession(key: String, value: String) {
        storageRepository.addStorageSession(key, value)
    }

    /**
     * Добавляем значение в хранилище settings
     */
    public suspend fun addStorageSettings(key: String, value: String) {
        storageRepository.addStorageSettings(key, value)
    }

    /**
     * Добавляем значение в хранилище top100 id
     */
    public suspend fun addStorageTop100Id(key: String, value: String) {
        storageRepository.addStorageTop100Id(key, value)
    }

    /**
     * A missing key, or storage that is not available, gives null.
     */
    public suspend fun getStorageActivityValueByKey(key: String): String? {
        return storageRepository.getStorageActivityValueByKey(key)
    }

    public suspend fun getStorageSessionValueByKey(key: String): String? {
        return storageRepository.getStorageSessionValueByKey(key)
    }

    public suspend fun getStorageSettingsValueByKey(key: String): String? {
        return storageRepository.getStorageSettingsValueByKey(key)
    }

    public suspend fun getStorageTop100ValueByKey(key: String): String? {
        return storageRepository.getStorageTop100ValueByKey(key)
    }

    /**
     * Считываем все данные с хранилища настроек
     */
    public suspend fun readStorageSettings(): Map<String, String>? {
        return storageRepository.readStorageSettings()
    }
}
