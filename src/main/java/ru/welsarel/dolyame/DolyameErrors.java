/*
 * Turns a throwable into a three-item list. A DolyameException gives its code, message and
 * details. Any other throwable gives its class simple name, toString text and a string of its
 * cause plus stack trace. valueToList wraps one value in a list.
 */
package ru.welsarel.dolyame;

import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DolyameErrors {
    static final List errorToList(Throwable error) {
        return error instanceof DolyameException ? CollectionsKt.listOf(((DolyameException) error).getCode(),((DolyameException) error).getMessage(), ((DolyameException) error).getDetails()) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
    }
    static final List valueToList(Object value) {
        return CollectionsKt.listOf(value);
    }
}
