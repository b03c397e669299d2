package ru.tinkoff.dolyame.sdk.internal.feature.bid

/**
 * The bid page reached its failURL: the screen goes back.
 */
internal object GoBack
