package ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.api

import java.util.UUID

/** Gives the device UUID made from the collected device parameters. */
interface UuidProvider {
    fun getDeviceUuid(): UUID
    fun getParams(): Map<String, String>
}
