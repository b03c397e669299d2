/*
 * Accepts only entries tagged "ondemand" for on-demand logging. An UnknownHostException entry also
 * needs the network to be reported unavailable. This is the opposite network condition from
 * TagAllowlistFilter.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.sage

import java.net.UnknownHostException
import ru.tinkoff.dolyame.sdk.internal.core.system.network.InternetConnectionChecker
import ru.tinkoff.dolyame.sdk.internal.core.system.network.NetworkConnectionChecker

internal class OnDemandLogFilter(
    private val connectionChecker: InternetConnectionChecker,
) : ru.tinkoff.core.components.log.filter.LogFilter {
    override fun apply(level: Int, throwable: Throwable?, tag: String, msg: String, ctx: Map<String, *>?): Boolean = when (throwable) {
        // Unknown host errors are kept on demand only while the network is unavailable
        is UnknownHostException -> {
            val isOnDemandTag = "ondemand" == tag
            // The checker must be a NetworkConnectionChecker at runtime; any other
            // InternetConnectionChecker makes this cast throw ClassCastException.
            isOnDemandTag && !(connectionChecker as NetworkConnectionChecker).isNetworkAvailable()
        }
        else -> {
            "ondemand" == tag
        }
    }
}
