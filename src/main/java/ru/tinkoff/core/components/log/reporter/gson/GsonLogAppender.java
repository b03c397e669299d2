package ru.tinkoff.core.components.log.reporter.gson;

import com.google.gson.n;
import com.google.gson.r;

import java.util.Map;

/**
 * Enrich a log message with any information.
 */
public interface GsonLogAppender {
    /**
     * Enrich an existing message with any information
     *
     * @param item          the existing message
     * @param baseFields    base log fields
     * @param jsonSerialize the context for serialization
     */
    void append(n item, Map<String, ?> baseFields, r jsonSerialize);
}
