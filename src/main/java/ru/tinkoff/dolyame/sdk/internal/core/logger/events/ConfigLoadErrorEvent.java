/*
 * Error event for a failed remote config load. It carries a fixed tag, message and code, plus the
 * throwable that caused the failure, from which an HTTP status code is derived when one is
 * available.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.events;

import retrofit2.HttpException;

public final class ConfigLoadErrorEvent extends ErrorEvent {
    public final Throwable throwable;
    public final String tag;
    public final String message;
    public final String code;

    public ConfigLoadErrorEvent(Throwable th) {
        this.throwable = th;
        this.tag = "config";
        this.message = "Couldn't load remote config";
        this.code = "remoteConfig";
    }

    @Override
    public final String getCode() {
        return this.code;
    }

    /**
     * Returns the HTTP status as text when the throwable is a retrofit HttpException, so 404
     * becomes "404". Any other throwable, including null, fails the instanceof check and yields
     * null.
     */
    @Override
    public final String getErrorCode() {
        Throwable th = this.throwable;
        HttpException httpException;
        if (th instanceof HttpException) {
            httpException = (HttpException) th;
        } else {
            httpException = null;
        }
        return httpException != null ? Integer.valueOf(httpException.code()).toString() : null;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final Throwable getThrowable() {
        return this.throwable;
    }
}
