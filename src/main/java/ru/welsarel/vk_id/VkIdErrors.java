/*
 * Builds error payloads as three-item lists. A FlutterError contributes its own code, message and
 * details. Any other throwable becomes its class simple name, toString text and a
 * cause-plus-stack-trace string.
 */
package ru.welsarel.vk_id;

import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class VkIdErrors {

    static final FlutterError channelError(String channelName) {
        // Returns a FlutterError with code channel-error, a message quoting the channel name, and
        // empty details.
        return new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }

    static final List errorToList(Throwable error) {
        if (error instanceof FlutterError) {
            FlutterError flutterError = (FlutterError) error;
            return CollectionsKt.listOf(flutterError.getCode(), flutterError.getMessage(), flutterError.getDetails());
        } else {
            // The fallback still yields three items, so every result of this method has the same
            // shape.
            return CollectionsKt.listOf(
                    error.getClass().getSimpleName(),
                    error.toString(),
                    "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        }
    }
}
