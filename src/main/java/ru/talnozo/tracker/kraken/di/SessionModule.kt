/*
 * Builds the session interactor on first use around a repository that takes the shared storage
 * interactor from StorageModule and the id interactor from IdModule. Each value is a lazily
 * created single instance.
 */
package ru.talnozo.tracker.kraken.di

import ru.talnozo.tracker.kraken.interactor.IdInteractor
import ru.talnozo.tracker.kraken.interactor.SessionInteractor
import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.repository.SessionRepository

public object SessionModule {
    internal val sessionInteractor: SessionInteractor by lazy {
        provideSessionInteractor(sessionRepository)
    }

    /**
     * The first read of this value also creates the StorageModule and IdModule values if they do
     * not exist yet.
     */
    private val sessionRepository: SessionRepository by lazy {
        provideSessionRepository(StorageModule.storageInteractor, IdModule.idInteractor)
    }

    private fun provideSessionInteractor(sessionRepository: SessionRepository): SessionInteractor {
        return SessionInteractor(sessionRepository)
    }

    private fun provideSessionRepository(
        storageInteractor: StorageInteractor,
        idInteractor: IdInteractor
    ): SessionRepository {
        return SessionRepository(storageInteractor, idInteractor)
    }
}
