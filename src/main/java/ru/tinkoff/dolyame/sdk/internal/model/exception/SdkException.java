/*
 * Checked exception that keeps its message and cause in its own fields, and its getters return
 * those fields, so both values come back exactly as they were passed to the constructor.
 */
package ru.tinkoff.dolyame.sdk.internal.model.exception;

/**
 * Exception model for SDK.
 *
 * @param message Message.
 * @param cause   Cause.
 */
public final class SdkException extends Exception {

    public final String    message;
    public final Throwable cause;

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    public SdkException(String message, Throwable cause) {
        // The super call also stores both values in Throwable, so stack-trace printing and cause
        // chaining work as usual.
        super(message, cause);
        this.message = message;
        this.cause = cause;
    }
}
