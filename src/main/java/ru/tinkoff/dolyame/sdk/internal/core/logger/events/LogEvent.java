package ru.tinkoff.dolyame.sdk.internal.core.logger.events;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;

public abstract class LogEvent {

    public abstract String getCode();

    public abstract EventType getType();

    public abstract String getMessage();

    public abstract String getTag();

    public Throwable getThrowable() {
        return null;
    }

    /**
     * Default priority is 3; ErrorEvent overrides it with a fixed 5.
     */
    public int getPriority() {
        return 3;
    }

    /**
     * The map always has Type; stackTrace is added only when there is a throwable, and Code only
     * when there is a code.
     */
    public Map toMap() {
        Map mutableMapOf = MapsKt.mutableMapOf(TuplesKt.to("Type", getType().value));
        Throwable throwable = getThrowable();
        if (throwable != null) {
            Throwable th = throwable;
            while (th.getCause() != null) {
                th = th.getCause();
            }
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            String stackTrace;
            try {
                // The printed trace comes from the outer throwable and includes its cause chain as
                // printStackTrace writes it.
                throwable.printStackTrace(printWriter);
                stackTrace = stringWriter.toString();
            } catch (Throwable th2) {
                try {
                    throw th2;
                } finally {
                    // On failure the writer is closed with the original error attached, and that
                    // error is rethrown.
                    CloseableKt.closeFinally(printWriter, th2);
                }
            }
            // On the success path the writer is closed here before the trace is stored.
            CloseableKt.closeFinally(printWriter, null);
            mutableMapOf.put("stackTrace", stackTrace == null ? "" : stackTrace);
        }
        String code = getCode();
        if (code != null) {
            mutableMapOf.put("Code", code);
        }
        return mutableMapOf;
    }
}
