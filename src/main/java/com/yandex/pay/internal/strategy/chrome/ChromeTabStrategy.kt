package com.yandex.pay.internal.strategy.chrome

import com.yandex.pay.internal.strategy.BaseStrategy

/**
 * The payment opened in a browser tab. Only its type is used (metrica's strategy event).
 */
internal abstract class ChromeTabStrategy : BaseStrategy()
