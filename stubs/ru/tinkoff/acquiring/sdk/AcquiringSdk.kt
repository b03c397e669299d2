// Stand-in for the Tinkoff Acquiring SDK (not served by any registry here): only the two flags the installment
// SDK's activity sets before its screens start. They are kept and read by nothing else.
package ru.tinkoff.acquiring.sdk

object AcquiringSdk {
    var isDebug: Boolean = false
    var isDeveloperMode: Boolean = false
}
