/*
 * Builds a form id from the session id and a time mark, so repeated calls give different ids for
 * the same session.
 */
package com.yandex.pay.core.network.session

import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.models.session.SessionIdBox
import com.yandex.pay.core.network.utils.TimeUtils

/**
 * sessionId.value is read on every call; it is not cached here.
 */
internal class FormIdGenerator(
    private val sessionId: SessionIdBox,
) {
    /**
     * form_id = session_id + "." + текущая отметка времени.
     */
    fun generateRealFormId(): SessionId =
        SessionId(sessionId.value + "." + TimeUtils.markNow().value)
}
