/*
 * Holds a user's name and a nullable avatar drawable as one value.
 */
package com.yandex.pay.base.presentation.features.payment

import android.graphics.drawable.Drawable

/**
 * Being a data class, equality compares both name and avatar.
 */
data class UserState(
  val name: String,
  val avatar: Drawable?
)
