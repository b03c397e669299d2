/*
 * Holds the id of the currently open form. Starting or restarting generates a new id, and closing
 * clears it.
 */
package com.yandex.pay.core.network.session

import com.yandex.pay.core.network.models.session.SessionId

internal class FormIdHolder(
    private val formIdGenerator: FormIdGenerator,
) {

    /**
     * Volatile makes a write on one thread visible to readers on other threads. Null means no form
     * is open.
     */
    @Volatile
    var formId: SessionId? = null
        private set

    fun onFormClosed() {
        formId = null
    }

    /**
     * Clears the id, then generates it again, so a restart always produces a new id.
     */
    fun onFormRestarted() {
        onFormClosed()
        onFormStarted()
    }

    fun onFormStarted() {
        formId = formIdGenerator.generateRealFormId()
    }
}
