package ru.tinkoff.core.components.log.internal;

import java.util.Map;

/**
 * Receives one message per call, with its extra fields as a map.
 */
public interface InternalLogger {
    /**
     * Create log message
     *
     * @param level        - log message level
     * @param t            - throwable to log
     * @param tag          - tag for a log message
     * @param message      - log message
     * @param extraMessage - extra log message
     */
    void log(int level, Throwable t, String tag, String message, Map<String, Object> extraMessage);
}
