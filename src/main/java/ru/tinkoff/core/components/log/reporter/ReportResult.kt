/*
 * Three outcomes: Full, Empty, or Partly carrying a list of indices.
 */
package ru.tinkoff.core.components.log.reporter

sealed class ReportResult {
    object Full : ReportResult()

    object Empty : ReportResult()
    data class Partly(val indices: List<Int>) : ReportResult()
}
