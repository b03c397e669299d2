/*
 * Maps merchant data to the cart's Merchant model, keeping only the unwrapped name.
 */
package com.yandex.pay.base.presentation.features.cart.realization.bolt.converter

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant

internal fun MerchantData.toCartMerchantData(): Merchant =
    Merchant(name = name.value)
