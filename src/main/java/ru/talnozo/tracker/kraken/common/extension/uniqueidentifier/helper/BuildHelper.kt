package ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.helper

import android.os.Build

/**
 * Класс для сбора информации об устройстве из класса Build
 */
class BuildHelper {

    /**
     * Собираем данные о билде для дальнейшего использования при генерировании UUID
     */
    fun getBuildInfo(): Map<String, String> {
        // CPU_ABI holds the 32-bit list and CPU_ABI2 the 64-bit list, and an empty list gives "".
        val currentAbis32 = Build.SUPPORTED_32_BIT_ABIS.joinToString("/")
        val currentAbis64 = Build.SUPPORTED_64_BIT_ABIS.joinToString("/")

        // Entry order is kept and feeds the UUID string.
        val buildMap = mapOf(
                "BOARD" to Build.BOARD,
                "BRAND" to Build.BRAND,
                "DISPLAY" to Build.DISPLAY,
                "CPU_ABI" to currentAbis32,
                "CPU_ABI2" to currentAbis64,
                "RADIO_VERSION" to Build.getRadioVersion(),
                "HARDWARE" to Build.HARDWARE,
                "ID" to Build.ID,
                "MANUFACTURER" to Build.MANUFACTURER,
                "MODEL" to Build.MODEL,
                "DEVICE" to Build.DEVICE)

        return buildMap
    }
}
