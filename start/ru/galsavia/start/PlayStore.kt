// Plays the Play Store's install-referrer service (a host program): the package com.android.vending with its
// referrer service, bound in Robolectric, answering with the referrer string that the run or test chooses.
package ru.galsavia.start

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.robolectric.Shadows.shadowOf

object PlayStore {
    private const val PACKAGE = "com.android.vending"
    private const val ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"

    /**
     * Makes the package, its service and a bind answer known to Robolectric's shadows; after this,
     * binding with ACTION and the component yields a stub whose every call answers referrer.
     */
    fun install(application: Application, referrer: String) {
        val packageManager = shadowOf(application.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = PACKAGE
            @Suppress("DEPRECATION")
            versionCode = 80837300
        })
        val component = ComponentName(PACKAGE, "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        packageManager.addServiceIfNotPresent(component)
        // The filter lets a service lookup by ACTION resolve to the component, so a client can
        // find the service before binding.
        packageManager.addIntentFilterForService(component, IntentFilter(ACTION))
        val service = object : IGetInstallReferrerService.Stub() {
            // The request is ignored: each call builds a new Bundle with the given referrer and
            // both timestamps 0.
            override fun c(request: Bundle): Bundle = Bundle().apply {
                putString("install_referrer", referrer)
                putLong("referrer_click_timestamp_seconds", 0)
                putLong("install_begin_timestamp_seconds", 0)
            }
        }
        // The Intent carries both the action and the explicit component, matching what a client
        // binds with, so Robolectric hands it this stub.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
            Intent(ACTION).setComponent(component), component, service
        )
    }
}
