package ru.tinkoff.core.components.log.time;

import kotlin.jvm.functions.Function1;

public interface TimestampProvider {

    /**
     * Takes the function that produces timestamps, as a raw Function1.
     */
    void init(Function1 produceTimestamp);

    Timestamp getTimestamp();
}
