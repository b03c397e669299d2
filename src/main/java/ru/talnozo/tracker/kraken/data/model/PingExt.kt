/*
 * Carries six optional ping attributes, all null by default, which are private and fixed once
 * constructed.
 */
package ru.talnozo.tracker.kraken.data.model

data class PingExt(
        private val scroll: String? = null,
        private val activity: String? = null,
        private val duration: Int? = null,
        private val num: Int? = null,
        private val url: String? = null,
        private val media_id: String? = null
)
