/*
 * Reducer that ignores the current user details and always yields null.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.user.UserDetails

internal object ClearUserDetailsReducer : (UserDetails?) -> UserDetails? {
    override fun invoke(it: UserDetails?) = null
}
