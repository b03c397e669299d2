/*
 * Implements JsonSerializer with one shared kotlinx Json instance. Each call looks up a serializer
 * from the runtime KType, so generic types such as lists keep their element types.
 */
package com.yandex.pay.core.network.serializer.kotlin

import com.yandex.pay.core.network.serializer.JsonSerializer
import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal class KotlinJsonSerializer : JsonSerializer {
    /**
     * ignoreUnknownKeys lets responses carry fields the model classes lack without failing
     * decoding.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * This cast is not checked at runtime. If the KType does not match T, the failure appears only
     * where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> decodeFromJson(string: String, kType: KType): T =
        json.decodeFromString(json.serializersModule.serializer(kType), string) as T

    @Suppress("UNCHECKED_CAST")
    override fun <T> encodeToJson(data: T, kType: KType): String =
        json.encodeToString(json.serializersModule.serializer(kType), data)
}
