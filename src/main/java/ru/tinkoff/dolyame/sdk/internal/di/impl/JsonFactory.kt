/*
 * Builds a Json instance, using JsonConfigurator as its builder action.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import kotlinx.serialization.json.Json

object JsonFactory : () -> Any {
    override fun invoke(): Any {
        return Json(builderAction = JsonConfigurator)
    }
}
