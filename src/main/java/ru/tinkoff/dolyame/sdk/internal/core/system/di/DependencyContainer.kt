/*
 * Builds the SDK's system helpers from the context that DependenciesProvider supplies. Each helper
 * is created on first access and then reused, so nothing touches PackageManager or system services
 * until that helper is requested.
 */
package ru.tinkoff.dolyame.sdk.internal.core.system.di

import android.webkit.CookieManager
import ru.tinkoff.dolyame.sdk.internal.core.system.device.DeviceInfoProvider
import ru.tinkoff.dolyame.sdk.internal.core.system.location.LocationProvider
import ru.tinkoff.dolyame.sdk.internal.core.system.network.NetworkConnectionChecker
import ru.tinkoff.dolyame.sdk.internal.core.system.permissions.PermissionsChecker
import ru.tinkoff.dolyame.sdk.internal.core.system.version.AppVersionInfo
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.DependenciesProvider

internal class DependencyContainer(val dependencies: DependenciesProvider) {
    /**
     * Reads this app's own PackageInfo with no extra flags, once, on the first read of version.
     */
    val version: AppVersionInfo by lazy {
        AppVersionInfo(
            dependencies.context.packageManager.getPackageInfo(
                dependencies.context.packageName,
                0
            )
        )
    }
    val network: NetworkConnectionChecker by lazy { NetworkConnectionChecker(dependencies.context) }
    val location: LocationProvider by lazy { LocationProvider(dependencies.context) }

    val cookieManager: CookieManager by lazy { CookieManager.getInstance() }
    val permissions: PermissionsChecker by lazy { PermissionsChecker(dependencies.context) }
    /**
     * Reading deviceInfo also creates permissions if it does not exist yet, and makes its own
     * separate PackageInfo lookup.
     */
    val deviceInfo: DeviceInfoProvider by lazy {
        DeviceInfoProvider(
            dependencies.context,
            permissions,
            dependencies.context.packageManager.getPackageInfo(dependencies.context.packageName, 0)
        )
    }
}
