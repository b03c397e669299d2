/*
 * Requires only one thing of an implementing item: a read-only string uuid.
 */
package com.yandex.pay.feature.splitview.anim

interface AnimatedItem {
    val uuid: String
}
