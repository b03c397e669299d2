package ru.tinkoff.dolyame.sdk.internal.domain.repository

/** The device fingerprint sent with token refreshes. */
internal interface FingerprintRepository {
    val deviceInfoJson: String
}
