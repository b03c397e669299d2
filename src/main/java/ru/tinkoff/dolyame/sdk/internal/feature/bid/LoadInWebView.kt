package ru.tinkoff.dolyame.sdk.internal.feature.bid

/**
 * The URL is allowed: the bid web view loads it itself.
 */
internal object LoadInWebView
