/*
 * Reads a text file line by line into a map, keeping only lines whose normalized key before the
 * first colon is in neededKeys.
 */
package ru.talnozo.tracker.kraken.static_id.utils

import java.io.BufferedReader
import java.io.File
import java.io.FileReader

fun getMapFromFileByPath(filePath: String, neededKeys: Set<String>): MutableMap<String,String> {
    val map: MutableMap<String, String> = mutableMapOf()

    try {
        BufferedReader(FileReader(File(filePath))).use { reader ->
            var line = reader.readLine()
            while (line != null) {
                var splitValue = line.split(":")
                if (splitValue.size > 1) {
                    // "static id: 42" gives STATIC_ID mapped to 42; text after a second colon is
                    // dropped.
                    val key = splitValue[0].trim().uppercase().replace(" ", "_")
                    if (key in neededKeys) {
                        val value = splitValue[1].trim()
                        // A repeated key keeps its last value.
                        map[key] = value
                    }
                }
                line = reader.readLine()
            }
        }
    } catch (e: Exception) {
        // Read errors are ignored; whatever was collected so far is returned
    }
    return map
}
