/*
 * Carries a single BidStage value for use with the web view.
 */
package ru.tinkoff.dolyame.sdk.internal.model

internal data class WebViewBidInfo(
    val stage: BidStage,
)
