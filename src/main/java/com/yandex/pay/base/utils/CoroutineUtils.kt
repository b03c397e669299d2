/*
 * Creates a child scope whose SupervisorJob hangs under this scope's Job, so one child's failure
 * spares its siblings.
 */
package com.yandex.pay.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

public fun CoroutineScope.subScope(): CoroutineScope =
    CoroutineScope(
        coroutineContext + SupervisorJob(parent = coroutineContext[Job])
    )
