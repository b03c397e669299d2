/*
 * Holds the URL that handleUrlOverride opens through an ACTION_VIEW intent.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.bid

internal data class OpenExternalBrowser(
    val url: String
)
