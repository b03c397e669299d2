package ru.tinkoff.core.components.log.reporter.gson;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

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
    void append(JsonObject item, Map<String, ?> baseFields, JsonSerializationContext jsonSerialize);
}
