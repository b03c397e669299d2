/*
 * Holds only a Context; DependencyContainer builds one and passes it to DeviceInfoProvider.
 */
package ru.tinkoff.dolyame.sdk.internal.core.system.permissions

import android.content.Context

internal class PermissionsChecker(
    val context: Context,
)
