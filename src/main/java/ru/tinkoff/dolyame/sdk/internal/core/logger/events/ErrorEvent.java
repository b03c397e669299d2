package ru.tinkoff.dolyame.sdk.internal.core.logger.events;

import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class ErrorEvent extends LogEvent {
    public final EventType type;

    public abstract String getErrorCode();

    public ErrorEvent() {
        this.type = EventType.Error;
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public final int getPriority() {
        // Every error event reports priority 5, above LogEvent's default of 3, and subclasses
        // cannot override it.
        return 5;
    }

    @Override
    public final EventType getType() {
        return this.type;
    }

    @Override
    public Map toMap() {
        // Copies the base map so the errorCode entry can be added without touching the map super
        // returns.
        Map mutableMap = MapsKt.toMutableMap(super.toMap());
        String errorCode = getErrorCode();
        // errorCode is added only when a code exists; otherwise the map keeps just the base
        // entries.
        if (errorCode != null) {
            mutableMap.put("errorCode", errorCode);
        }
        return mutableMap;
    }
}
