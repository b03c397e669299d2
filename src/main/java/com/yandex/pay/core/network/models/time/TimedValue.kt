/*
 * Pairs a value with a Duration; since T is covariant, a TimedValue<Int> is usable as a
 * TimedValue<Any>.
 */
package com.yandex.pay.core.network.models.time

import kotlin.time.Duration

internal class TimedValue<out T>(val value: T, val duration: Duration)
