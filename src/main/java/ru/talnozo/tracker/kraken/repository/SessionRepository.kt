package ru.talnozo.tracker.kraken.repository

import java.util.Date
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.talnozo.tracker.kraken.data.model.Session
import ru.talnozo.tracker.kraken.di.LibraryModule
import ru.talnozo.tracker.kraken.interactor.IdInteractor
import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.log.Logger
import ru.talnozo.tracker.kraken.usecase.AtomicEventCounterInteractor

/**
 * Репозиторий для управления сессиями.
 *
 * Сохраняет/загружает данные сесси в/из хранилища.
 *
 * @property storageInteractor Интерфейс для работы с хранилищем.
 * @property idInteractor Интерфейс для создания/запроса уникальных идентификаторов.
 */
class SessionRepository(
    private val storageInteractor: StorageInteractor,
    private val idInteractor: IdInteractor
) {
    /**
     * True until a timeout resets the counters. It stays false across repeated timeouts and is set
     * back to true only when a session is returned unchanged.
     */
    private var flag = true

    /**
     * Returns 0 for a non-numeric counter so that one bad field does not fail the whole parse.
     */
    private fun checkValue(value: String): Long =
        try {
            value.toLong()
        } catch (e: NumberFormatException) {
            Logger.log("SessionRepository.checkValue(): exception = $e")
            e.printStackTrace()
            0L
        }

    private fun parseSession(sessionString: String): Session {
        val parts = sessionString.split(".")
        // Only a five-part string is accepted. Any other count gives a fresh session that is not
        // written back here, so the next load creates another id.
        if (parts.size == 5) {
            // The counters fall back to 0 through checkValue, but lastTime is parsed directly, so
            // a non-numeric time throws to the caller. The fifth part is not read.
            return Session(
                sessionId = parts[0],
                lastTime = parts[1].toLong(),
                sessionCounter = checkValue(parts[2]),
                eventCounter = checkValue(parts[3])
            )
        }
        return generateNewSession()
    }

    private fun generateNewSession(): Session =
        Session(
            sessionId = idInteractor.createId(),
            lastTime = Date().time,
            eventCounter = 0L,
            sessionCounter = 0L
        )

    /**
     * Проверяет текущую сессию на непрерывность. Предполагается, что старая сесси находится в хранилище.
     *
     * Возвращает текущую сессию, генерируя для нее id, если с последнего события прошло больше времени, чем таймаут.
     * Иначе возвращает старую сессию без изменений.
     *
     * @param projectId СДК-ключ проекта.
     * @param oldSession Предыдущая сессия.
     * @param timeoutMilliseconds Преполагаемое время таймаута неактивности пользователя.
     * @return Текущая сессия
     */
    private suspend fun generateNewSessionAfterTimeout(
        projectId: String,
        oldSession: Session,
        timeoutMilliseconds: Long
    ): Session {
        val newSession =
            if (Date().time - oldSession.lastTime > timeoutMilliseconds) {
                oldSession.copy(
                    sessionId = idInteractor.createId(),
                    lastTime = Date().time,
                    sessionCounter = oldSession.sessionCounter + 1,
                    eventCounter = 0
                ).also {
                    if (flag) {
                        // Сбрасываем значения счетчиков.
                        AtomicEventCounterInteractor.resetCounters()
                        flag = false
                    }
                    saveSession(projectId, it)
                    Logger.log("SessionRepository.generateNewSessionAfterTimeout(): $it")
                }
            } else {
                session(oldSession)
            }
        return newSession
    }

    private fun session(session: Session): Session {
        flag = true
        return session
    }

    /**
     * Увеличивает счетчик событий текущей сессии в хранилище.
     *
     * Предполагается, что старая сесси находится в хранилище.
     *
     * @param projectId СДК-ключ проекта.
     */
    suspend fun increaseEventCounter(projectId: String) {
        val intermediateSession = loadSession(projectId)
        val updatedIntermediateSession = intermediateSession.copy(
            lastTime = Date().time,
            eventCounter = intermediateSession.eventCounter + 1
        )
        saveSession(projectId, updatedIntermediateSession)
    }

    /**
     * Возвращает сессию из хранилища, если она там имеется. Иначе возвращает новую сессию.
     *
     * @param projectId СДК-ключ проекта.
     * @return Сессия, сохраненная в хранилище (либо новая сессия, если в хранилище ее нет).
     */
    suspend fun loadSession(projectId: String): Session {
        var session = generateNewSession()
        val storedSession = storageInteractor.getStorageSessionValueByKey(projectId)
        // An empty stored value is treated like a missing one. Saving the fresh session here lets
        // later loads return the same id.
        if (storedSession.isNullOrEmpty()) {
            storageInteractor.addStorageSession(projectId, session.toDotSeparatedString())
        } else {
            session = parseSession(storedSession)
        }
        return session
    }

    /**
     * Сохраняет сессию в хранилище.
     *
     * @param projectId СДК-ключ проекта.
     * @param session Сессия для сохранения.
     */
    suspend fun saveSession(projectId: String, session: Session) {
        storageInteractor.addStorageSession(projectId, session.toDotSeparatedString())
    }

    /**
     * Создает новую сессию, генерирует ей новый id и сохраняет в хранилище.
     *
     * @param projectId СДК-ключ проекта.
     */
    suspend fun startSession(projectId: String) {
        // Сохраняем новую сессию с новым id.
        val oldSession = loadSession(projectId)
        val newSession =
            oldSession.copy(
                sessionId = idInteractor.createId(),
                lastTime = Date().time,
                sessionCounter = oldSession.sessionCounter + 1,
                eventCounter = 0
            )
        saveSession(projectId, newSession)
    }

    /**
     * Генерирует новую сессию после таймаута (30 минут), увеличивает значение счетчика событий для данной сессии.
     *
     * @param projectId СДК-ключ проекта.
     */
    suspend fun updateSessionParams(projectId: String) {
        val oldSession = loadSession(projectId)
        // The returned session is not used. The timeout branch has already saved it, and
        // increaseEventCounter reloads from storage.
        generateNewSessionAfterTimeout(projectId, oldSession, 1_800_000)
        increaseEventCounter(projectId)
    }

    fun getData(projectId: String): String {
        // Blocks the calling thread until the load finishes. Any exception gives an empty string.
        return runBlocking {
            withContext(LibraryModule.sdkCoroutineScope.coroutineContext) {
                try {
                    loadSession(projectId).sessionId.toString()
                } catch (exception: Exception) {
                    ""
                }
            }
        }
    }
}
