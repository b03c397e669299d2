/*
 * Builds one settings interactor on demand. Its repository combines the storage interactor shared
 * through StorageModule with the Gson instance from LibraryModule.
 */
package ru.talnozo.tracker.kraken.di

import com.google.gson.Gson

import ru.talnozo.tracker.kraken.interactor.SettingsInteractor
import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.repository.SettingsRepository

public object SettingsModule {

    /**
     * Built on first settingsInteractor read; declaration order does not matter with by lazy.
     */
    internal val settingsInteractor: SettingsInteractor by lazy {
        provideSettingsInteractor(settingsRepository)
    }

    /**
     * Kotlin lazy uses synchronized initialization by default, so concurrent first reads still
     * create a single repository.
     */
    private val settingsRepository: SettingsRepository by lazy {
        provideSettingsRepository(StorageModule.storageInteractor, LibraryModule.gson)
    }

    private fun provideSettingsInteractor(settingsRepository: SettingsRepository): SettingsInteractor {
        return SettingsInteractor(settingsRepository)
    }

    private fun provideSettingsRepository(
        storageInteractor: StorageInteractor,
        gson: Gson
    ): SettingsRepository {
        return SettingsRepository(storageInteractor, gson)
    }
}
