package ru.tinkoff.core.components.log.settings

/**
 * The logger's own counters and metadata, kept by key; an unset key reads as null.
 */
interface LogSettings {
    fun getLong(key: String): Long?

    fun getString(key: String): String?

    fun putLong(key: String, value: Long)

    fun putString(key: String, value: String)
}
