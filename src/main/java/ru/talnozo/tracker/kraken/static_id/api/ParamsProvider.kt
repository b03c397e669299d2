package ru.talnozo.tracker.kraken.static_id.api

/** A source of device parameters for the static id. */
interface ParamsProvider {
    fun getParams(): Map<String, String>
}
