/*
 * Declares a suspend trackPing whose body is empty, so calling it does nothing.
 */
package ru.talnozo.tracker.kraken.usecase

class TrackPingUseCase {
    suspend fun trackPing() {
    }
}
