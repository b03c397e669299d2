/*
 * Sends one event immediately by passing its parameter map to the network API.
 */
package ru.talnozo.tracker.kraken.repository

import ru.talnozo.tracker.kraken.api.network.NetworkApi
import ru.talnozo.tracker.kraken.data.model.Event

class NetworkRepository(private val networkApi: NetworkApi) {

    suspend fun sendEvent(event: Event) {
        networkApi.sendEventInstantlyWithParams(event.toParamsMap())
    }
}
