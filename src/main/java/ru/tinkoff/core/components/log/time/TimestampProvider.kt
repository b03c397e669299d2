package ru.tinkoff.core.components.log.time

internal interface TimestampProvider {

    /**
     * Takes the function that receives a failure of the provider's own setup.
     */
    fun init(onError: (Exception) -> Unit)

    val timestamp: Timestamp
}
