/*
 * Finds installed apps that handle the payment action and pass every check in find: an
 * allow-listed package other than the client, enabled, declaring an SDK version in metadata, and
 * signed by a certificate whose digest equals a fixed hex string. queryPaymentActivities supplies
 * candidates, getSignatureHashes and collectSignatureDigests check signing, and buildPaymentIntent
 * makes the explicit launch intent. A failure on one candidate is logged and skips only that
 * candidate.
 */
package com.yandex.pay.internal.strategy.yandex.presentation

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.yandex.pay.internal.tools.getIntentActivitiesCompat
import com.yandex.pay.internal.tools.getPackageInfoCompat
import com.yandex.pay.internal.tools.toHex
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal class PaymentAppScanner(
    private val clientPackageName: String,
    private val packageManager: PackageManager
) {

    /**
     * Any failure, such as a missing package, absent signing data or an unknown algorithm, yields
     * null, which find treats as not matching.
     */
    private fun getSignatureHashes(packageName: String): List<String>? {

        return try {
            collectSignatureDigests(packageManager, packageName)
                .map(ByteArray::toHex)
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
    private fun collectSignatureDigests(
        manager: PackageManager,
        packageName: String
    ): List<ByteArray> {
        val signatureList: MutableList<ByteArray>

        // API 28 added SigningInfo; older releases only offer the deprecated signatures array.
        if (Build.VERSION.SDK_INT >= 28) {
            val packageInfo = manager.getPackageInfoCompat(
                packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            val signingInfo = packageInfo.signingInfo!!
            // With several signers the current APK signers are hashed; with one, the whole
            // rotation history is, so an app whose key was rotated still matches an earlier
            // certificate.
            val signatures = if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners
            } else {
                signingInfo.signingCertificateHistory
            }
            signatureList = mutableListOf()
            signatures.forEach { signature ->
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                signatureList.add(md.digest())
            }
        } else {
            val packageInfo = manager.getPackageInfoCompat(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            signatureList = mutableListOf()
            packageInfo.signatures!!.forEach { signature ->
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                signatureList.add(md.digest())
            }
        }
        return signatureList
    }


    /**
     * The metadata flag is passed because find skips any app whose applicationInfo.metaData is
     * null.
     */
    private fun queryPaymentActivities(): List<ResolveInfo> {
        val payIntent = Intent(PAYMENT_ACTION)
        return packageManager.getIntentActivitiesCompat(
            payIntent,
            PackageManager.GET_META_DATA.toLong()
        )
    }

    /**
     * The explicit component sends the launch straight to this activity, with no chooser even when
     * several apps handle the action.
     */
    private fun buildPaymentIntent(info: ActivityInfo): Intent {
        val intent = Intent(PAYMENT_ACTION)
        val componentName = ComponentName(info.applicationInfo.packageName, info.name)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.component = componentName
        return intent
    }


    fun find(): List<PayApplication> {
        val filteredApps = mutableListOf<PayApplication>()

        queryPaymentActivities().forEach { resolveInfo ->

            try {
                val activityInfo = resolveInfo.activityInfo
                val appInfo = activityInfo.applicationInfo
                // The client's own package is skipped so an app never selects itself.
                if (TextUtils.equals(appInfo.packageName, clientPackageName)) return@forEach

                // не присутствует в списке
                val allowedPayloadApp = ALLOWED_PACKAGES.firstOrNull {
                    TextUtils.equals(appInfo.packageName, it.packageName)
                } ?: return@forEach

                // сервис отключен
                if (!appInfo.enabled) return@forEach

                // отсутствуют мета данные
                val metadata = appInfo.metaData ?: return@forEach

                val activityPackageName = appInfo.packageName

                //версия ядра Pay SDK не локализована
                if (!metadata.containsKey(VERSION_METADATA_KEY)) return@forEach

                val signatureHashes: List<String>? = getSignatureHashes(activityPackageName)
                // A null list means the digests could not be read; otherwise the exact hex string
                // must appear among the signer digests.
                if (signatureHashes == null || !signatureHashes.contains(ALLOWED_SIGN_CERT_MD5)) {
                    return@forEach
                }
                // Bundle.getInt returns 0 when the stored value is not an int, so such an app
                // ranks as version 0; priority comes from the first allow-list entry for the
                // package.
                filteredApps.add(
                    PayApplication(
                        packageStartIntent = buildPaymentIntent(activityInfo),
                        paySdkVersion = metadata.getInt(VERSION_METADATA_KEY),
                        priority = allowedPayloadApp.priorityOrder
                    )
                )
            } catch (e: Exception) {
                // Caught per candidate, so one bad app is dropped and the loop moves on to the
                // next.
                Log.e("YANDEX_PAY", "error parse native apps")
            }

        }

        return filteredApps
    }

    /**
     * Allow-list entry; PayStrategyFinder prefers a smaller priorityOrder when SDK versions tie.
     */
    private data class AllowedPackage(
        val packageName: String,
        val priorityOrder: Int
    )

    companion object {
        private const val PAYMENT_ACTION = "com.yandex.pay.PAYMENT"
        private const val VERSION_METADATA_KEY = "com.yandex.pay.VERSION"
        private const val ALLOWED_SIGN_CERT_MD5 = "5D224274D9377C35DA777AD934C65C8CCA6E7A20"

        /**
         * Only these package names are accepted; entries sharing an order, such as the two with 1,
         * tie, and the finder then takes whichever the scanner returned first.
         */
        private val ALLOWED_PACKAGES = listOf(
            AllowedPackage("com.yandex.pay.classic.sample", 0),
            AllowedPackage("com.yandex.bank", 1),
            AllowedPackage("com.yandex.bank.dev", 1),
            AllowedPackage("com.yandex.searchapp", 2),
            AllowedPackage("com.yandex.browser", 2),
            AllowedPackage("com.yandex.browser.beta", 2),
            AllowedPackage("ru.yandex.searchplugin", 2),
            AllowedPackage("ru.yandex.searchplugin.beta", 2)
        )
    }
}
