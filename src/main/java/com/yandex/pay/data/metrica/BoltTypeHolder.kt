/*
 * Keeps the current bolt type label, which is set from an AppMode and cleared back to null.
 */
package com.yandex.pay.data.metrica

import com.yandex.pay.presentation.main.AppMode
import kotlin.jvm.Volatile

class BoltTypeHolder {

    /**
     * Volatile, so a value written on one thread is visible to reporter reads on other threads.
     */
    @Volatile
    var boltType: String? = null
        private set

    fun clearType() {
        boltType = null
    }

    fun saveTypeBasedOn(payFlow: AppMode) {
        boltType = when (payFlow) {
            AppMode.WEB -> WEB
            AppMode.NATIVE -> NATIVE
        }
    }

    private companion object {
        const val WEB = "checkout"
        const val NATIVE = "payment"
    }
}
