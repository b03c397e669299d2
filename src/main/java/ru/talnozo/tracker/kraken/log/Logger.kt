package ru.talnozo.tracker.kraken.log

internal object Logger {

    private const val TAG = "Kraken"

    // Messages are not written anywhere
    fun log(message: String) {
    }
}
