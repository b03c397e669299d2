/*
 * Turns each cart snapshot from a flow into a new screen state. It runs the update through the
 * given intent scope's reducer, converting the value with toCartUiState and sorting its order rows
 * by ascending sortIndex before returning it.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.impl.converters.toCartUiState
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer
import kotlinx.coroutines.flow.FlowCollector

internal class CartInfoCollector(
    private val intentScope: IntentScope<CartState, Any>
) : FlowCollector<CartInfo> {
    override suspend fun emit(value: CartInfo) {
        intentScope.reducer {
            value.toCartUiState().apply {
                // sortedBy is stable, so rows with equal sortIndex keep the converter's order. The
                // sorted list is assigned on the fresh object before the reducer returns it.
                orderList = orderList.sortedBy { item ->
                    item.sortIndex
                }
            }
        }
    }
}
