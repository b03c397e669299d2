/*
 * Collects fixed build properties of the device into a string map under constant keys. Each call
 * reads Build again and returns a new map.
 */
package ru.talnozo.tracker.kraken.static_id.impl

import android.os.Build
import ru.talnozo.tracker.kraken.static_id.api.ParamsProvider

internal class BuildProviderImpl : ParamsProvider {

    private val boardKey = "BOARD"
    private val brandKey = "BRAND"
    private val displayKey = "DISPLAY"
    private val cpuAbiKey = "CPU_ABI"
    private val cpuAbi2Key = "CPU_ABI2"
    private val radioKey = "RADIO_VERSION"
    private val hardwareKey = "HARDWARE"
    private val idKey = "ID"
    private val manufacturerKey = "MANUFACTURER"
    private val modelKey = "MODEL"
    private val deviceKey = "DEVICE"

    /**
     * Entries keep the order written here. Build.getRadioVersion() can return null, and the cast
     * only changes the declared type.
     */
    override fun getParams(): Map<String, String> {
        val map = mapOf<String, String?>(
            boardKey to Build.BOARD,
            brandKey to Build.BRAND,
            displayKey to Build.DISPLAY,
            cpuAbiKey to Build.SUPPORTED_32_BIT_ABIS.joinToString("/"),
            cpuAbi2Key to Build.SUPPORTED_64_BIT_ABIS.joinToString("/"),
            radioKey to Build.getRadioVersion(),
            hardwareKey to Build.HARDWARE,
            idKey to Build.ID,
            manufacturerKey to Build.MANUFACTURER,
            modelKey to Build.MODEL,
            deviceKey to Build.DEVICE
        )

        @Suppress("UNCHECKED_CAST")
        return map as Map<String, String>
    }
}
