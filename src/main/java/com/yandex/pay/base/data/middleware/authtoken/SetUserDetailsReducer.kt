/*
 * Reducer that ignores the current details and returns the value captured at construction,
 * possibly null.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.user.UserDetails

internal class SetUserDetailsReducer(private val userDetails: UserDetails?) :
    (UserDetails?) -> UserDetails? {
    override fun invoke(it: UserDetails?) = userDetails
}
