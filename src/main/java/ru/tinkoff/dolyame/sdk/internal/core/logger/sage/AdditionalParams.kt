/*
 * Groups the four providers that SageAdditionalParamsProvider calls on each invocation to fill in
 * the app version, device id, device model and last user id.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.sage

import ru.tinkoff.dolyame.sdk.internal.di.impl.DeviceIdentifierProvider
import ru.tinkoff.dolyame.sdk.internal.di.impl.DeviceIdProvider
import ru.tinkoff.dolyame.sdk.internal.di.impl.StringValueProvider
import ru.tinkoff.dolyame.sdk.internal.di.impl.VersionNameProvider

internal data class AdditionalParams(
    val appVersion: VersionNameProvider,
    val deviceId: DeviceIdProvider,
    val deviceName: DeviceIdentifierProvider,
    val lastUserId: StringValueProvider,
)
