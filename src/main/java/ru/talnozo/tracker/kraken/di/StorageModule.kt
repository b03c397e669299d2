/*
 * Lazily creates one storage repository and one interactor around it. SessionModule and
 * SettingsModule both reuse that interactor through storageInteractor.
 */
package ru.talnozo.tracker.kraken.di

import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.repository.StorageRepository

public object StorageModule {
    internal val storageInteractor: StorageInteractor by lazy {
        provideStorageInteractor(storageRepository)
    }

    private val storageRepository: StorageRepository by lazy {
        provideStorageRepository()
    }

    private fun provideStorageInteractor(storageRepository: StorageRepository): StorageInteractor {
        return StorageInteractor(storageRepository)
    }

    /**
     * Takes no dependencies, so it is the bottom of the module chain.
     */
    private fun provideStorageRepository(): StorageRepository {
        return StorageRepository()
    }
}
