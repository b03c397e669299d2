/*
 * Handles the result of an install referrer connection and reports the referrer string to Mindbox.
 * On an OK response it reads the referrer and sends it as the sourceMobileApp custom field of the
 * SourceRegMobileAppAction operation, and any other response code skips reporting. The connection
 * is ended after setup finishes on every path.
 */
package ru.galsavia

import android.util.Log
import cloud.mindbox.mobile_sdk.models.operation.CustomFields
import cloud.mindbox.mobile_sdk.models.operation.request.CustomerRequest
import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequest
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

class ReferrerListener(private val client: InstallReferrerClient, private val activity: MainActivity) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // Reading the referrer can throw. Such errors are only logged under
                // MINDBOX_REFERRER, with an empty string when the throwable has no message.
                val response: ReferrerDetails = client.installReferrer
                val sourceMobileApp: String = response.installReferrer
                cloud.mindbox.mobile_sdk.Mindbox.executeAsyncOperation(
                    activity,
                    "SourceRegMobileAppAction",
                    OperationBodyRequest(
                        CustomerRequest(
                            CustomFields(
                                mapOf(
                                    Pair("sourceMobileApp", sourceMobileApp)
                                )
                            )
                        )
                    )
                );
            } catch (err: Throwable) {
                Log.e("MINDBOX_REFERRER", err.message ?: "")
            }
        }
        // Ended whether the response was OK or not and whether the read failed, so each client
        // serves one setup.
        client.endConnection()
    }

    /**
     * A disconnect triggers no retry, so the referrer is not reported for that launch.
     */
    override fun onInstallReferrerServiceDisconnected() {
    }
}
