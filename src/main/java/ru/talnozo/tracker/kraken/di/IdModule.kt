/*
 * Lazily builds a single IdInteractor over an IdRepository, which is given the application
 * context, the storage interactor and the settings interactor. idRepository is private, so other
 * modules reach it only through idInteractor. The first read of idInteractor triggers reads of
 * LibraryModule.application, StorageModule and SettingsModule.
 */
package ru.talnozo.tracker.kraken.di

import android.app.Application

import ru.talnozo.tracker.kraken.interactor.IdInteractor
import ru.talnozo.tracker.kraken.interactor.SettingsInteractor
import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.repository.IdRepository

object IdModule {

    private val idRepository by lazy {
        provideIdRepository(
            LibraryModule.application,
            StorageModule.storageInteractor,
            SettingsModule.settingsInteractor
        )
    }

    internal val idInteractor by lazy {
        provideIdInteractor(idRepository)
    }


    private fun provideIdInteractor(repository: IdRepository): IdInteractor {
        return IdInteractor(repository)
    }

    private fun provideIdRepository(
        application: Application,
        storageInteractor: StorageInteractor,
        settingsInteractor: SettingsInteractor
    ): IdRepository {
        // Only the application-level context is handed on, so the repository never holds a
        // shorter-lived context.
        return IdRepository(application.applicationContext, storageInteractor, settingsInteractor)
    }
}
