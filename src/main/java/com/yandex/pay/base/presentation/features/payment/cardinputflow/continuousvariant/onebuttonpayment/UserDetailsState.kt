/*
 * Models user details as either absent or a name with an avatar drawable that may be null.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import android.graphics.drawable.Drawable

internal sealed interface UserDetailsState {
    object NoUserDetails : UserDetailsState
    data class UserDetails(
        val userName: String,
        val userAvatar: Drawable?
    ) : UserDetailsState
}
