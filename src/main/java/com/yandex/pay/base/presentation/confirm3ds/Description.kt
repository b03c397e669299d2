/*
 * Optional header values; the fragment renders only `title` and `subTitle`.
 */
package com.yandex.pay.base.presentation.confirm3ds

public data class Description(
    public val title: Int?,
    public val subTitle: Int?,
    public val step: Int?
)
