/*
 * Pairs a log Date with extra params, such as the isTimeSynced flag.
 */
package ru.tinkoff.core.components.log.time

import java.util.Date

internal data class Timestamp(
    val date: Date,
    val params: Map<String, Any>
)
