package com.yandex.pay.core.network.serializer

import kotlin.reflect.typeOf

/**
 * Decodes json as T, the type taken from the call site.
 */
internal inline fun <reified T> JsonSerializer.decodeFromJson(json: String): T = decodeFromJson(json, typeOf<T>())

/**
 * Encodes data as json, the type taken from the call site.
 */
internal inline fun <reified T> JsonSerializer.encodeToJson(data: T): String = encodeToJson(data, typeOf<T>())
