/*
 * A ParamsAppender built around a Gson instance. Its companion holds a shared set of exactly two
 * key names, looked up by exact, case-sensitive match.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.logger

import com.google.gson.Gson

internal class SensitiveParamsAppender(private val gson: Gson) : ParamsAppender {

    companion object {
        /** Ключи, содержащие потенциально-чувствительные параметры */
        val SENSITIVE_KEYS = setOf("TerminalKey", "RebillId")
    }
}
