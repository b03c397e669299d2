/*
 * Wraps four PackageManager lookups so callers pass plain int or long flags on every API level. On
 * API 33 (TIRAMISU) and above, each call wraps the flags in the matching typed flags object. Below
 * that, it falls back to the deprecated overload.
 */
package com.yandex.pay.internal.tools

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

/**
 * Either branch throws PackageManager.NameNotFoundException for a package that is not installed.
 * The int flags are widened to long only for the typed API.
 */
internal fun PackageManager.getApplicationInfoCompat(
    packageName: String,
    flags: Int,
): ApplicationInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getApplicationInfo(packageName, flags)
    }
}

/**
 * Returns an empty list rather than null when no activity matches the intent.
 */
internal fun PackageManager.getIntentActivitiesCompat(
    intent: Intent,
    flags: Long = 0L,
): List<ResolveInfo> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags))
    } else {
        // Below API 33 the flags argument is not used; metadata is always requested.
        @Suppress("DEPRECATION")
        queryIntentActivities(intent, PackageManager.GET_META_DATA)
    }

internal fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
}

/**
 * Below API 33 the long flags are narrowed with toInt, so only their low 32 bits reach the
 * platform. Returns null when no service matches.
 */
internal fun PackageManager.resolveServiceCompat(intent: Intent, flags: Long = 0L): ResolveInfo? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        resolveService(intent, PackageManager.ResolveInfoFlags.of(flags))
    } else {
        @Suppress("DEPRECATION")
        resolveService(intent, flags.toInt())
    }
}
