package ru.tinkoff.dolyame.sdk.internal.domain.coordinator

/** Closes the SDK, reporting the screen it was closed from and why. */
interface Coordinator2 : Coordinator {
    suspend fun closeSdk(
        screen: String?,
        isDeferred: Boolean,
        isDismissed: Boolean,
        throwable: Throwable?
    )
}
