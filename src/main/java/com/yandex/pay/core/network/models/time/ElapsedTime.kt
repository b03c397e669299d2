/*
 * Holds a System.currentTimeMillis mark and reports how long ago it was.
 */
package com.yandex.pay.core.network.models.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

public class ElapsedTime(public val value: Long) {

    /**
     * Current millis minus value; a mark set 1500 ms earlier gives 1.5 seconds.
     */
    public fun elapsedNow(): Duration = (System.currentTimeMillis() - value).milliseconds
}
