/*
 * Reducer that replaces any contacts state with BaseContactsState.Empty. AuthTokenMiddleware
 * applies it on Unauthorized.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.contacts.BaseContactsState

internal object ResetContactsStateReducer : (BaseContactsState) -> BaseContactsState {
    override fun invoke(it: BaseContactsState) = BaseContactsState.Empty
}
