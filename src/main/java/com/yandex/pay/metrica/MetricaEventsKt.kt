/*
 * Maps a selected payment strategy and a payment result onto the analytics event singletons and
 * classes defined alongside, so reporting code gets an AnalyticsEvent without naming concrete
 * event types.
 */
package com.yandex.pay.metrica

import com.yandex.pay.YPayResult
import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.chrome.ChromeTabStrategy
import com.yandex.pay.internal.strategy.embedded.EmbeddedPayStrategy
import com.yandex.pay.internal.strategy.yandex.YandexPayStrategy

/**
 * Any strategy type not listed, including ones added later, reports StrategyEvent.Error instead of
 * failing.
 */
internal fun PaymentStrategy.toMetricaEvent(): AnalyticsEvent = when (this) {
    is ChromeTabStrategy -> StrategyEvent.ChromeTab
    is YandexPayStrategy -> StrategyEvent.Native
    is EmbeddedPayStrategy -> StrategyEvent.Embedded
    else -> StrategyEvent.Error
}

/**
 * The when has no else branch, so it must cover every YPayResult case; only Failure passes its
 * error text into the event.
 */
internal fun YPayResult.toRedirectionMetricaEvent(): AnalyticsEvent = when (this) {
    is YPayResult.Success -> RedirectionResultEvent.Success
    is YPayResult.Cancelled -> RedirectionResultEvent.Cancelled
    is YPayResult.Failure -> RedirectionResultEvent.Failure(errorMsg)
}
