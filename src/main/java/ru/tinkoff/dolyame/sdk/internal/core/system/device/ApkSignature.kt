package ru.tinkoff.dolyame.sdk.internal.core.system.device

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

/** The hash of the host app's signing certificates, sent in the device fingerprint. */
internal object ApkSignature {
    @JvmField
    internal var apkSignHash: String? = null

    /** SHA-256 over the app's signatures, Base64 without line breaks. */
    @Suppress("DEPRECATION")
    internal fun initialize(context: Context) {
        val signatures = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures.orEmpty()
        val digest = MessageDigest.getInstance("SHA-256")
        signatures.forEach { digest.update(it.toByteArray()) }
        apkSignHash = Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
    }
}
