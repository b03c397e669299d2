package ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.helper

import android.media.MediaDrm
import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Scanner
import java.util.UUID
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.helper.utils.doIfApi

/**
 * Класс для получения информации об устройстве из системных файлов /proc/cpuinfo, /proc/meminfo
 */
class DeviceHelper {

    /**
     * Получаем собранную информации указанного системного файла в Map
     * @param fileName - имя файла для прочтения
     * @return Map - мапа сырых данных содержащая всю информацио об элементе
     */
    private fun getMapFromFile(fileName: String): Map<String, String> = buildMap {
        val file = File(fileName)
        // Any read failure returns the lines parsed before it, which may be none.
        try {
            Scanner(file).use { scan ->
            while (scan.hasNextLine()) {
                val line = scan.nextLine()
                // "MemTotal:    3848740 kB" yields MEMTOTAL = "3848740 kB", and text after a
                // second ": " is dropped.
                val inf = line.split(": ")
                if (inf.size > 1) {
                    // On a repeated key, as with one block per core in cpuinfo, the last line
                    // wins.
                    this[inf[0].trim().uppercase().replace(" ", "_")] = inf[1].trim()
                }
            }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Получаем данные о версии ядра
     */
    private fun readKernelVersion(): String? = try {
        val proc = Runtime.getRuntime().exec("uname -a")
        val response = if (proc.waitFor() == 0) proc.inputStream else proc.errorStream

        val reader = BufferedReader(InputStreamReader(response), 1024)
        val content = reader.readLine()
        reader.close()
        content
    } catch (e: Exception) {
        null
    }

    private fun getKernelMapFromFile(): Map<String, String> {
        val data = mutableMapOf<String, String>()
        val osName = System.getProperty("os.name")
        // Null properties are skipped, so these keys may be absent.
        osName?.let { data["KERNEL_OS_NAME"] = it }
        val osArch = System.getProperty("os.arch")
        osArch?.let { data["KERNEL_OS_ARCH"] = it }
        return data
    }

    fun getCpuInfoMap(): Map<String, String> = getMapFromFile("/proc/cpuinfo")

    fun getKernelInfoMap(): Map<String, String> = getKernelMapFromFile()

    fun getMemoryInfoMap(): Map<String, String> = getMapFromFile("/proc/meminfo")

    fun getWVDrmInfo(): Map<String, String> {
        // Widevine DRM scheme UUID
        val drmSchema = MediaDrm(UUID(-1301668207276963122L, -6645017420763422227L))
        // systemId is read before release, and both arguments given to doIfApi release the
        // MediaDrm, also when the read throws.
        val info = try {
            drmSchema.getPropertyString("systemId")
        } finally {
            doIfApi(Build.VERSION_CODES.P,
                    { drmSchema.release() },
                    { drmSchema.release() })
        }

        return mapOf("WIDEVINE_UUID_SYSTEM_ID" to info)
    }
}
