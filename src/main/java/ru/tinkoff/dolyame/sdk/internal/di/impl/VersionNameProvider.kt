/*
 * Returns the version provider's packageInfo.versionName, or an empty string when that is null.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

internal class VersionNameProvider(
    private val holder: LoggerGraph
) : () -> String {
    override fun invoke(): String {
        return holder.dependencies.versionProvider.packageInfo.versionName.orEmpty()
    }
}
