/*
 * A singleton factory that returns a new default NetworkSettings on every invoke call.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import ru.tinkoff.dolyame.sdk.internal.datasource.network.NetworkSettings

internal object NetworkSettingsProvider : () -> NetworkSettings {

    override fun invoke(): NetworkSettings {
        return NetworkSettings()
    }
}
