// Stand-in for the Tinkoff Acquiring SDK's AcquiringSdk (not served here): the two flags the installment SDK's
// activity sets on start; nothing reads them here.
package ru.tinkoff.acquiring.sdk

object AcquiringSdk {
    var isDebug: Boolean = false
    var isDeveloperMode: Boolean = false
}
