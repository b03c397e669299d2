package ru.tinkoff.dolyame.sdk.internal.core.logger.events

/** The level of a log event; value is what its map carries under Type. */
enum class EventType(val value: String) {
    Success("Success"),
    Error("Error"),
}
