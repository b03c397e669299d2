/*
 * Singleton success log event recording that the SDK was opened; each getter returns a fixed code,
 * tag, message or the Success type.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.events;

public final class SdkOpenEvent extends LogEvent {
    /**
     * One shared instance is reused for every report, because nothing varies between calls.
     */
    public static final SdkOpenEvent INSTANCE = new SdkOpenEvent();
    public static final EventType type = EventType.Success;
    public static final String tag = "info";
    public static final String message = "SDK opened";

    @Override
    public final String getCode() {
        return "open";
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final String getTag() {
        return tag;
    }

    @Override
    public final EventType getType() {
        return type;
    }
}
