/*
 * A card binding status counts as success only when it is NoError.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

internal val CardBindingStatus.isSuccess: Boolean
    get() = this is CardBindingStatus.NoError
