/*
 * Encodes values to JSON and decodes JSON back, guided by a KType.
 */
package com.yandex.pay.core.network.serializer;

import kotlin.reflect.KType;

public interface JsonSerializer {

    <T> String encodeToJson(final T request, final KType type);

    <T> T decodeFromJson(final String json, final KType type);
}
