/*
 * Passes entries whose tag is in a fixed allowlist. An UnknownHostException entry must also have
 * the network reported available. This is the opposite network condition from OnDemandLogFilter.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.sage

import java.net.UnknownHostException
import ru.tinkoff.dolyame.sdk.internal.core.system.network.InternetConnectionChecker
import ru.tinkoff.dolyame.sdk.internal.core.system.network.NetworkConnectionChecker

internal class TagAllowlistFilter(
    private val connectionChecker: InternetConnectionChecker,
) : ru.tinkoff.core.components.log.filter.LogFilter {
    override fun apply(level: Int, throwable: Throwable?, tag: String, msg: String, ctx: Map<String, *>?): Boolean = when (throwable) {
        // Unknown host errors are sent only while the network is available
        is UnknownHostException -> {
            val isAllowedTag = allowedTags.contains(tag)
            // The same cast rule applies here: a checker that is not a NetworkConnectionChecker
            // throws ClassCastException.
            isAllowedTag && (connectionChecker as NetworkConnectionChecker).isNetworkAvailable()
        }
        else -> {
            allowedTags.contains(tag)
        }
    }

    companion object {
        /**
         * Matching uses List.contains, so it is exact and case-sensitive. For example, "config"
         * passes, while "Config" and "ondemand" are rejected.
         */
        internal val allowedTags = listOf(
            "eacq",
            "config",
            "sso",
            "tcb",
            "info",
            "juicyscore",
            "other",
        )
    }
}
