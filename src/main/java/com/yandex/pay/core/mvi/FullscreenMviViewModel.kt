/*
 * A view model for full-screen flows that narrows the router to FullscreenRouter. It does this by
 * overriding the open router property of MviViewModel.
 */
package com.yandex.pay.core.mvi

import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter

@Suppress("SameParameterValue")
public abstract class FullscreenMviViewModel<STATE : Any, EVENT, SIDE_EFFECT : Any>(
    initialState: STATE,
    storeConfig: IntentScopes,
    @PublishedApi
    internal override val router: FullscreenRouter
) : MviViewModel<STATE, SIDE_EFFECT>(initialState, storeConfig, router)
