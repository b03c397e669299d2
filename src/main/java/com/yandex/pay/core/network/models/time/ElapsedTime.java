package com.yandex.pay.core.network.models.time;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class ElapsedTime {
    private final long value;

    public ElapsedTime(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    /**
     * value holds epoch milliseconds. A value of 1000 read at 1250 gives a 250 ms Duration.
     */
    public final long elapsedNow_UwyO8pc() {
        return DurationKt.toDuration(System.currentTimeMillis() - this.value, DurationUnit.MILLISECONDS);
    }
}
