/*
 * Maps InstallmentStatus values to Int colors; a status without an entry has no color.
 */
package com.yandex.pay.feature.splitview.model

internal data class PlanColorsPalette(
    val colorMap: Map<InstallmentStatus, Int>,
)
