/*
 * Builds a device identifier by collecting build, camera, kernel, selected CPU and memory, and
 * Widevine values into one ordered map, then hashing the joined values into a name-based UUID.
 * getParams fills the map from the helpers in a fixed order and keeps only the /proc entries whose
 * keys are in the two key collections. getDeviceUuid consumes that map, so any change to keys,
 * order or helper output changes the resulting UUID.
 */
package ru.talnozo.tracker.kraken.common.extension.uniqueidentifier

import android.content.Context
import java.util.UUID
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.helper.BuildHelper
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.helper.CameraHelper
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.helper.DeviceHelper

class IdGenerator (
    private val buildHelper: BuildHelper = BuildHelper(),
    private val cameraHelper: CameraHelper = CameraHelper(),
    private val deviceHelper: DeviceHelper = DeviceHelper()
) {
    /**
     * Only cpuinfo entries with these keys are kept; MODEL or HARDWARE from cpuinfo overwrite the
     * build values of the same name.
     */
    private val neededProcessorKeys = setOf("CPU_FAMILY",
            "MODEL",
            "MODEL_NAME",
            "HARDWARE",
            "CPU_MHZ",
            "CPU_CORES",
            "BOGOMIPS",
            "CPU_ARCHITECTURE",
            "CPU_VARIANT",
            "CPU_PART",
            "CPU_REVISION")

    private val neededMemoryKeys = listOf("MEMTOTAL", "SWAPTOTAL", "COMMITLIMIT", "VMALLOCTOTAL")


    /**
     * Функция для получения UUID.
     *
     * @return deviceId - Уникальный идентификатор устройства
     */
    fun getDeviceUuid(context: Context): UUID {
        // Only values are joined, in insertion order, so the same values in another order give a
        // different UUID.
        val params = getParams(context).entries.joinToString("/") { it.value }
        return UUID.nameUUIDFromBytes(params.toByteArray())
    }



    /**
     * Функция которая собирает все данные об устройстве, для дальнейшего генерирования UUID
     */
    fun getParams(context: Context): Map<String, String> {
        val allMaps = mutableMapOf<String, String>()

        allMaps.apply {
            this += buildHelper.getBuildInfo()
            this += cameraHelper.getCameraInfo(context)
            this += deviceHelper.getKernelInfoMap()
        }

        deviceHelper.getCpuInfoMap().forEach {
            if (it.key in neededProcessorKeys) {
                allMaps.apply { put(it.key, it.value) }
            }
        }

        deviceHelper.getMemoryInfoMap().forEach {
            if (it.key in neededMemoryKeys) {
                allMaps.apply { put(it.key, it.value) }
            }
        }
        allMaps += deviceHelper.getWVDrmInfo()

        return allMaps
    }
}
