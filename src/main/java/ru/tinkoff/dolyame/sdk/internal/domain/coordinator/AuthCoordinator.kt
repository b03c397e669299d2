package ru.tinkoff.dolyame.sdk.internal.domain.coordinator

/** The purchase flow after sign-in: creates the bid, then reads the bid web view's events. */
internal interface AuthCoordinator {
    suspend fun start()

    suspend fun processBid(event: String)
}
