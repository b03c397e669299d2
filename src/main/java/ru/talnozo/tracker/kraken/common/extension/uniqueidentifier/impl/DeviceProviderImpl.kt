/*
 * Gathers selected CPU fields from /proc/cpuinfo, memory totals from /proc/meminfo and a MediaDrm
 * system id into one string map. The proc files are parsed into upper-cased, underscore-joined
 * keys, then filtered against fixed key sets. When a proc file cannot be read or MediaDrm cannot
 * be created, that part adds nothing instead of throwing.
 */
package ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.impl

import android.media.MediaDrm
import android.os.Build

import java.io.File
import java.util.Scanner
import java.util.UUID

import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.api.ParamsProvider
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.utils.doIfApi

class DeviceProviderImpl : ParamsProvider {

    /**
     * Most and least significant bits of the UUID passed to MediaDrm.
     */
    private val drmMost = -1301668207276963122
    private val drmLeast = -6645017420763422227
    private val drmUuid =
        "WIDEVINE_UUID_SYSTEM_ID"
    private val cpuPath = "/proc/cpuinfo"
    private val memPath = "/proc/meminfo"
    private val propSystemId = "systemId"

    private fun getCpuInfoMap(): Map<String, String> {
        return getMapFromFile(cpuPath)
    }

    private fun getKernelInfoMap(): Map<String, String> {
        return getKernelMapFromFile()
    }

    private fun getKernelMapFromFile(): Map<String, String> {
        val kernelMap = linkedMapOf<String, String>()
        try {
            System.getProperty("os.version")?.let { kernelMap["KERNEL_OS_VERSION"] = it }
            System.getProperty("os.name")?.let { kernelMap["KERNEL_OS_NAME"] = it }
            System.getProperty("os.arch")?.let { kernelMap["KERNEL_OS_ARCH"] = it }
        } catch (e: Exception) {
        }
        return kernelMap
    }

    /**
     * Parses "key: value" lines, so "cpu MHz\t: 1800" becomes CPU_MHZ to "1800"; lines without ":
     * " are skipped, text after a second ": " is dropped, a duplicate key keeps its last value,
     * and a read error returns whatever was parsed so far.
     */
    private fun getMapFromFile(file: String): Map<String, String> {
        val mapFile = linkedMapOf<String, String>()
        try {
            Scanner(File(file)).use { scanner ->
                while (scanner.hasNextLine()) {
                    val line = scanner.nextLine()
                    val lineSplit = line.split(": ")
                    if (lineSplit.size > 1) {
                        mapFile[lineSplit[0].trim().uppercase().replace(" ", "_")] =
                            lineSplit[1].trim()
                    }
                }
            }
        } catch (e: Exception) {
        }

        return mapFile
    }

    private fun getMemoryInfoMap(): Map<String, String> {
        return getMapFromFile(memPath)
    }

    private fun getWVDrmInfo(): Map<String, String> {
        var mediaDrm: MediaDrm
        try {
            mediaDrm = MediaDrm(UUID(drmMost, drmLeast))
        } catch (e: Exception) {
            return emptyMap()
        }
        // The property is read inside try so the MediaDrm is released even if the read throws;
        // that exception then propagates out of getParams.
        val systemId = try {
            mediaDrm.getPropertyString(propSystemId)
        } finally {
            doIfApi(Build.VERSION_CODES.P, success = {
                mediaDrm.release()
            }, failure = {
                mediaDrm.release()
            })
        }
        return mapOf(drmUuid to systemId)
    }

    /**
     * Memory entries are added after CPU entries and the DRM entry last, so on a key clash the
     * later map's value wins.
     */
    override fun getParams(): Map<String, String> {
        return getCpuInfoMap()
            .filterKeys { neededProcessorKeys.contains(it) }
            .plus(
                //должен быть плоский лист ключ-значение для использования сложения сетов
                getMemoryInfoMap().filterKeys { neededMemoryKeys.contains(it) }
            ).plus(getWVDrmInfo())
    }

    /**
     * Matched against keys after getMapFromFile's normalisation, e.g. "model name" becomes
     * MODEL_NAME.
     */
    private val neededProcessorKeys = setOf(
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

    private val neededMemoryKeys = listOf(
        "MEMTOTAL",
        "SWAPTOTAL",
        "COMMITLIMIT",
        "VMALLOCTOTAL"
    )
}
