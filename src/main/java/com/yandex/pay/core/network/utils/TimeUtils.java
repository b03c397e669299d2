/*
 * Captures the current wall-clock time in milliseconds as an ElapsedTime marker.
 */
package com.yandex.pay.core.network.utils;

import com.yandex.pay.core.network.models.time.ElapsedTime;

public abstract class TimeUtils {

    public static final ElapsedTime markNow() {
        return new ElapsedTime(System.currentTimeMillis());
    }
}
