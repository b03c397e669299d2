package ru.tinkoff.core.components.log.trigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.tinkoff.core.components.log.ReportState;

public interface LogTrigger {

    ReportState getMode();

    void onError();

    void onSuccess();

    /**
     * Java callers passing a lambda here must return Unit.INSTANCE from it.
     */
    void start(Function0<Unit> callback);

    void stop();
}
