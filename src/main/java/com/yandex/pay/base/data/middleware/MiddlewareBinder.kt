package com.yandex.pay.base.data.middleware

import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Lazily launches a job on the app scope that binds every [ScopeBinder] on it.
 */
internal class MiddlewareBinder(
    private val coroutineScopes: CoroutineScopes,
    val middlewares: Set<ScopeBinder>
) : ServiceBinder {

    /**
     * Launched once on first access, and every bind() returns that same job. Calling unbind()
     * first launches the job only to cancel it.
     */
    private val bindingJob by lazy {
        coroutineScopes.appScope.launch {
            // Binders launching into this scope become its children, so cancelling the job cancels
            // them all.
            middlewares.forEach { it.bindOnScope(this) }
        }
    }

    override fun bind(): Job = bindingJob

    override fun unbind() {
        bindingJob.cancel()
    }
}
