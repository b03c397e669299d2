/*
 * Reports eleven fields from android.os.Build as a string map keyed by fixed constant names, so
 * callers that work with ParamsProvider get device build details as flat key-value pairs.
 */
package ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.impl

import android.os.Build

import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.api.ParamsProvider

class BuildProviderImpl : ParamsProvider {
    private val boardKey = "BOARD"
    private val brandKey = "BRAND"
    private val displayKey = "DISPLAY"
    /**
     * Despite the key names, CPU_ABI holds every supported 32-bit ABI and CPU_ABI2 every supported
     * 64-bit ABI, each joined with a slash, e.g. "armeabi-v7a/armeabi"; an empty array gives an
     * empty string.
     */
    private val cpuFirstAbiKey = "CPU_ABI"
    private val cpuSecondAbiKey = "CPU_ABI2"
    private val radioKey = "RADIO_VERSION"
    private val hardwareKey = "HARDWARE"
    private val idKey = "ID"
    private val manufacturerKey = "MANUFACTURER"
    private val modelKey = "MODEL"
    private val deviceKey = "DEVICE"

    override fun getParams(): Map<String, String> {
        return mapOf(
            boardKey to Build.BOARD,
            brandKey to Build.BRAND,
            displayKey to Build.DISPLAY,
            cpuFirstAbiKey to Build.SUPPORTED_32_BIT_ABIS.joinToString("/"),
            cpuSecondAbiKey to Build.SUPPORTED_64_BIT_ABIS.joinToString("/"),
            radioKey to Build.getRadioVersion(),
            hardwareKey to Build.HARDWARE,
            idKey to Build.ID,
            manufacturerKey to Build.MANUFACTURER,
            modelKey to Build.MODEL,
            deviceKey to Build.DEVICE
        )
    }
}
