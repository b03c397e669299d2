package com.yandex.pay.base.presentation.features.error

/**
 * Side effects of the backend error screens. None is posted yet; a subclass fragment reacts to its
 * own through BaseErrorFragment.sideEffect.
 */
interface BackendErrorSideEffect
