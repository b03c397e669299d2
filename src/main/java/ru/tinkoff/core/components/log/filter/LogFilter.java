package ru.tinkoff.core.components.log.filter;

import java.util.Map;

/**
 * Message filter. Accept or reject message from scheduling it for sending.
 */
public interface LogFilter {
    /**
     * Filter the message
     *
     * @return true - if you accept message, false otherwise.
     */
    boolean apply(int level, Throwable t, String tag, String message, Map<String, ?> baseFields);
}
