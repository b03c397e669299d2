/*
 * Returns the lazyCiceroneRouter value from the activity's dependencies, cast to Cicerone's
 * Router.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import com.github.terrakok.cicerone.Router

internal class RouterProvider(private val activity: DolyameActivity) : () -> Router {
    override fun invoke(): Router {
        return activity.dependenciesLazy.value.lazyCiceroneRouter.value as Router
    }
}
