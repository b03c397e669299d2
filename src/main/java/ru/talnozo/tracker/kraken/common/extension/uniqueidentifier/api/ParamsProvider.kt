package ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.api

/** A source of device parameters for the device UUID. */
interface ParamsProvider {
    fun getParams(): Map<String, String>
}
