/*
 * Singleton success log event recording a login; its getters return a constant code, tag and
 * message and the Success type.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.events;

public final class LoginEvent extends LogEvent {
    /**
     * One shared instance serves every login report, since the event carries no per-call data.
     */
    public static final LoginEvent INSTANCE = new LoginEvent();
    public static final EventType type = EventType.Success;
    public static final String tag = "info";
    public static final String message = "Successfully logged in";

    @Override
    public final String getCode() {
        return "login";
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
