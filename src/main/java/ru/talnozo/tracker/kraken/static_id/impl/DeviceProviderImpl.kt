/*
 * Collects selected lines from the kernel's CPU and memory info files, plus one DRM system
 * property, into a single string map. The two file reads go through getMapFromFileByPath, filtered
 * to the listed keys. The DRM part returns an empty map when the scheme or the property is
 * unavailable.
 */
package ru.talnozo.tracker.kraken.static_id.impl

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import ru.talnozo.tracker.kraken.static_id.api.ParamsProvider
import ru.talnozo.tracker.kraken.static_id.utils.getMapFromFileByPath
import java.util.UUID

internal class DeviceProviderImpl : ParamsProvider {

    private val drmMost: Long = -1301668207276963122
    private val drmLeast: Long = -6645017420763422227
    private val drmUuid = "WIDEVINE_UUID_SYSTEM_ID"
    private val cpuPath = "/proc/cpuinfo"
    private val memPath = "/proc/meminfo"
    private val propSystemId = "systemId"


    /**
     * Keys kept from the CPU info file. MODEL and HARDWARE are also keys in BuildProviderImpl.
     */
    private val neededCpuKeys = setOf(
        "CPU_FAMILY",
        "MODEL",
        "MODEL_NAME",
        "HARDWARE",
        "CPU_MHZ",
        "CPU_CORES",
        "BOGOMIPS",
        "CPU_ARCHITECTURE",
        "CPU_VARIANT",
        "CPU_PART",
        "CPU_REVISION"
    )
    private val neededMemoryKeys = setOf(
        "SWAPTOTAL",
        "COMMITLIMIT",
        "VMALLOCTOTAL"
    )

    private fun getCpuInfoMap(): Map<String, String> {
        return getMapFromFileByPath(cpuPath, neededCpuKeys)
    }

    private fun getMemoryInfoMap(): Map<String, String> {
        return getMapFromFileByPath(memPath, neededMemoryKeys)
    }

    private fun getWVDrmInfo(): Map<String, String> {
        // The UUID is built from the two constants above. A device without that scheme yields no
        // DRM entry.
        val drm = try {
            MediaDrm(UUID(drmMost, drmLeast))
        } catch (ex: UnsupportedSchemeException) {
            return emptyMap()
        }
        val wvId = try {
            drm.getPropertyString(propSystemId)
        } catch (ex: Exception) {
            // The MediaDrm session is released on both the failure path and the success path
            // before returning.
            drm.release()
            return emptyMap()
        }
        drm.release()
        return mapOf(drmUuid to wvId)
    }

    override fun getParams(): Map<String, String> {
        // On a duplicate key, the later map's value replaces the earlier one.
        return getCpuInfoMap() + getMemoryInfoMap() + getWVDrmInfo()
    }

}
