/*
 * Exposes a BaseInsetsController to whatever holds a reference to this type.
 */
package com.yandex.pay.base.presentation.activity.insets

internal interface HasInsetsController {

    val insetsController: BaseInsetsController
}
