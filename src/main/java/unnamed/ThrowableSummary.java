package unnamed;

import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Provides short list with description of {@code throwable}.
 *
 * <p>If {@link ApiError} is passed list will contain three objects, representing {@link
 * ApiError#getCode()}, {@link ApiError#getMessage()} and {@link ApiError#getDetails()}. If {@code
 * throwable} is something else, list will contain three items: class name, string representation,
 * and cause with stacktrace.
 */
public abstract class ThrowableSummary {

    /**
     * Always returns three items. A null throwable fails the instanceof check and throws
     * NullPointerException at getClass().
     */
    static final List summarize(Throwable throwable) {
        if (throwable instanceof ApiError) {
            return CollectionsKt.listOf(
                    ((ApiError) throwable).getCode(),
                    ((ApiError) throwable).getMessage(),
                    ((ApiError) throwable).getDetails()
            );
        } else {
            // A missing cause is concatenated as the text "null", giving "Cause: null, Stacktrace:
            // ...".
            return CollectionsKt.listOf(
                    throwable.getClass().getSimpleName(),
                    throwable.toString(),
                    "Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable)
            );
        }
    }

}
