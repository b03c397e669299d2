/*
 * Passes session work for a given project id to a SessionRepository: reading data, loading,
 * saving, starting and updating a session.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.data.model.Session
import ru.talnozo.tracker.kraken.repository.SessionRepository

public class SessionInteractor(
    private val sessionRepository: SessionRepository
) {
    /**
     * The only call here that does not suspend, so it can run outside a coroutine.
     */
    public fun getData(projectId: String): String {
        return sessionRepository.getData(projectId)
    }

    public suspend fun loadSession(projectId: String): Session {
        return sessionRepository.loadSession(projectId)
    }

    /**
     * Сохраняем сессию
     */
    public suspend fun saveSession(projectId: String, session: Session) {
        sessionRepository.saveSession(projectId, session)
    }

    /**
     * Стартуем сессию
     */
    public suspend fun startSession(projectId: String) {
        sessionRepository.startSession(projectId)
    }

    /**
     * Takes only the project id, and the repository decides what gets updated.
     */
    public suspend fun updateSessionParams(projectId: String) {
        sessionRepository.updateSessionParams(projectId)
    }
}
