/*
 * A trigger started with a callback and stopped later; onSuccess and onError receive outcomes.
 */
package ru.tinkoff.core.components.log.trigger

import ru.tinkoff.core.components.log.ReportState

interface LogTrigger {

    val mode: ReportState

    fun onError()

    fun onSuccess()

    fun start(callback: () -> Unit)

    fun stop()
}
