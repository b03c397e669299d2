/*
 * Models a report as either idle or in a session, and keeps the session's state in LogSettings.
 * Each key gets the session's label as a suffix, so sessions with different labels do not
 * overwrite each other. timeProvider must be set before start is called, because it is lateinit.
 */
package ru.tinkoff.core.components.log

import ru.tinkoff.core.components.log.settings.LogSettings
import ru.tinkoff.core.components.log.time.TimestampProvider

sealed class ReportState {
    object Idle : ReportState()

    class ReportSession(
        private val label: String,
        private val loggingSettings: LogSettings,
    ) : ReportState() {
        internal lateinit var timeProvider: TimestampProvider

        /**
         * If no start time is stored, this returns 1.
         */
        internal val startTime: Long
            get() = loggingSettings.getLong("SETTINGS_KEY_START_TIME_" + label) ?: 1L

        /**
         * True between start and finish, because start writes the STARTED value and only finish
         * replaces it.
         */
        internal fun hasPendingLogs(): Boolean {
            return loggingSettings.getString("SETTINGS_KEY_REPORT_STATE_" + label) == "REPORT_STATE_STARTED"
        }

        internal fun start() {
            loggingSettings.putString(
                "SETTINGS_KEY_REPORT_STATE_" + label,
                "REPORT_STATE_STARTED"
            )
            loggingSettings.putLong(
                "SETTINGS_KEY_START_TIME_" + label,
                timeProvider.timestamp.date.time
            )
        }

        internal fun finish() {
            loggingSettings.putString(
                "SETTINGS_KEY_REPORT_STATE_" + label,
                "REPORT_STATE_FINISHED"
            )
        }

        companion object
    }
}
