/*
 * Sends an Event by suspending on NetworkRepository.sendEvent. It returns no result and does not
 * catch failures.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.repository.NetworkRepository

public class NetworkInteractor(
    private val networkRepository: NetworkRepository
) {

    public suspend fun sendEvent(event: Event) {
        networkRepository.sendEvent(event)
    }
}
