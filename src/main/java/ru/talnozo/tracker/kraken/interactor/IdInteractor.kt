/*
 * Looks up or generates identifiers by passing each call to an IdRepository, without changing the
 * arguments or the results.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.repository.IdRepository

public class IdInteractor(
    private val idRepository: IdRepository
) {
    public fun createId(): String {
        return idRepository.createId()
    }

    public fun getAndroidId(): String {
        return idRepository.getAndroidId()
    }

    public suspend fun getAppSetId(): String {
        return idRepository.getAppSetId()
    }

    public fun getDeviceUuid(): String {
        return idRepository.getDeviceUuid()
    }

    public fun getEventId(): String {
        return idRepository.getEventId()
    }

    /**
     * The only lookup here whose result may be null, so callers must handle a missing value.
     */
    public suspend fun getGaid(): String? {
        return idRepository.getGaid()
    }

    /**
     * The id depends on the event type passed in. Like getAppSetId and getTop100Id, this call
     * needs a coroutine.
     */
    public suspend fun getRequestId(eventType: Event.Type): String {
        return idRepository.getRequestId(eventType)
    }

    public suspend fun getTop100Id(projectId: String) : String {
        return idRepository.getTop100Id(projectId)
    }
}
