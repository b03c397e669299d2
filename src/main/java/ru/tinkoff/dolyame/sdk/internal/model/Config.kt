package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.Serializable

// The subclasses are declared elsewhere in this package.
@Serializable
internal sealed class Config
