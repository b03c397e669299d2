package com.yandex.pay.base.utils

/**
 * Lazy initializer with default [LazyThreadSafetyMode.NONE] mode
 */
public fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
