package ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource

import java.util.concurrent.atomic.AtomicReference

/**
 * The phone typed on the phone screen, kept until the code exchange saves the session.
 */
internal class InMemoryPhoneSource {
    val phone = AtomicReference<String?>(null)
}
