/*
 * Fixes StateRepository's state type to CartInfo and always hands null to the base constructor.
 */
package com.yandex.pay.base.presentation.features.cart.api.repository;

import com.yandex.pay.base.core.repositories.base.StateRepository;
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo;

public abstract class CartRepository extends StateRepository<CartInfo> {

    public CartRepository() {
        super(null);
    }

}
