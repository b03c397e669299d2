package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.Serializable

/** The partner's flow in the config; value is what analytics and the logs report. */
@Serializable
internal enum class PartnersFlow(val value: String) {
    Pay("Pay"),
}
