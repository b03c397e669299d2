/*
 * Stateless parcelable singleton bottom sheet result that carries no data.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import kotlinx.parcelize.Parcelize

@Parcelize
public object OpenedBottomSheetResult : BottomSheetResult
