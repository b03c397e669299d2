/*
 * Holds one process-wide Dagger BaseComponent, built on first request from the application context
 * and the analytics environment. getBaseDeps hands out that component through double-checked
 * locking in getOrCreateBaseDeps.
 */
package com.yandex.pay.base.di

import android.content.Context
import com.yandex.pay.core.analytics.api.Environment

public object BaseDepsProvider {

    /**
     * Volatile, so the unsynchronized first read sees a component published by another thread.
     */
    @Volatile
    private var baseDeps: BaseComponent? = null

    private fun createBaseDeps(
        context: Context,
        analyticsEnvironment: Environment,
    ): BaseComponent = DaggerBaseComponent
        .factory()
        .create(context.applicationContext, analyticsEnvironment)

    private fun getOrCreateBaseDeps(
        context: Context,
        analyticsEnvironment: Environment,
    ): BaseComponent {
        // Once a component exists, the context and environment passed on later calls are ignored.
        return baseDeps ?: synchronized(this) {
            baseDeps ?: createBaseDeps(context, analyticsEnvironment).also { deps ->
                baseDeps = deps
            }
        }
    }

    public fun getBaseDeps(
        context: Context,
        analyticsEnvironment: Environment,
    ): BaseDependencies = getOrCreateBaseDeps(
        context = context,
        analyticsEnvironment = analyticsEnvironment,
    )
}
