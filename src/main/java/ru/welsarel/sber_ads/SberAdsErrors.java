package ru.welsarel.sber_ads;

import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SberAdsErrors {

    /**
     * Every throwable maps to three items: simple class name, toString text, and one string
     * joining getCause with the full stack trace from Log.
     */
    static final List errorToList(Throwable error) {
        return CollectionsKt.listOf(
                error.getClass().getSimpleName(),
                error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
    }

    /**
     * Wraps a single result in a one-item list.
     */
    static final List valueToList(Object value) {
        return CollectionsKt.listOf(value);
    }
}
