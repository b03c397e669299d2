/*
 * Formats an error title, so type "Net" with details "timeout" gives "[Net] - timeout".
 */
package com.yandex.pay.core.analytics.mappers

import com.yandex.pay.core.analytics.api.errors.AnalyticsError

public fun AnalyticsError.getErrorTitle(): String = "[$errorTypeName] - $titleDetails"
