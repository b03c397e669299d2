/*
 * Wraps a PackageInfo; DependencyContainer fills it with this app's own package details.
 */
package ru.tinkoff.dolyame.sdk.internal.core.system.version

import android.content.pm.PackageInfo

internal class AppVersionInfo(
    val packageInfo: PackageInfo,
)
