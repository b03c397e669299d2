/*
 * Bundles Gson log appenders into one value whose equality follows the list.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.logger

import ru.tinkoff.core.components.log.reporter.gson.GsonLogAppender

data class ParamsAppendersWrapper(
    val appenders: List<GsonLogAppender>,
)
