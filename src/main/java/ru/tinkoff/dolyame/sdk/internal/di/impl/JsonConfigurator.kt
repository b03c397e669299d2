package ru.tinkoff.dolyame.sdk.internal.di.impl

import kotlinx.serialization.json.JsonBuilder

/** The SDK's Json settings: server answers and configs may carry fields the models don't name. */
internal object JsonConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
