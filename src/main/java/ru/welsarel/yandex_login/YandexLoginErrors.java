/*
 * Converts errors into three-item lists. A YandexLoginException keeps its code, message and
 * details. Any other throwable becomes its simple class name, toString text and a
 * cause-plus-stack-trace string.
 */
package ru.welsarel.yandex_login;

import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class YandexLoginErrors {

    static final YandexLoginException channelError(String channelName) {
        // Gives a YandexLoginException with code channel-error and empty details. errorToList
        // unpacks it through its first branch as code, message and details.
        return new YandexLoginException("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }

    static final List errorToList(Throwable error) {
        if (error instanceof YandexLoginException) {
            YandexLoginException loginError = (YandexLoginException) error;
            return CollectionsKt.listOf(loginError.getCode(), loginError.getMessage(), loginError.getDetails());
        } else {
            // Used for any throwable that is not a YandexLoginException. The third item holds the
            // cause and the full stack trace from Log.
            return CollectionsKt.listOf(
                    error.getClass().getSimpleName(),
                    error.toString(),
                    "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        }
    }
}
