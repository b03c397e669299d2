// The start: `mvn -q -o test -pl build/app -Dtest=Start -Dscript=FILE` runs the app under Robolectric and then
// the script FILE, one command a line (README: "The start").
package ru.galsavia.start

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        val script = File(System.getProperty("script") ?: error("-Dscript=FILE is missing"))
        // what the app logged while it was created, then the rest as it comes
        ShadowLog.getLogs().forEach { println("${"VDIWEA"[it.type - 2]}/${it.tag}: ${it.msg}") }
        ShadowLog.stream = System.out
        val host = Host(System.out)
        script.readLines().forEach { host.run(it) }
    }
}
