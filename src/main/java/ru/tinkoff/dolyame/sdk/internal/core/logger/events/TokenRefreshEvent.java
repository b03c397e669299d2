/*
 * Singleton success log event marking a completed token refresh; every getter returns a constant,
 * so the one shared instance serves all reports.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.events;

public final class TokenRefreshEvent extends LogEvent {
    public static final TokenRefreshEvent INSTANCE = new TokenRefreshEvent();
    public static final EventType type = EventType.Success;
    public static final String tag = "info";
    public static final String message = "Token refreshed successfully";

    /**
     * It shares the "info" tag and Success type with the login and open events, so only the code
     * and message tell them apart.
     */
    @Override
    public final String getCode() {
        return "refreshToken";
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
