/*
 * Concrete CartRepository with a no-argument constructor; it declares nothing beyond its base
 * class.
 */
package com.yandex.pay.base.presentation.features.cart.realization.repository;

import com.yandex.pay.base.presentation.features.cart.api.repository.CartRepository;

public final class CartRepositoryImpl extends CartRepository {
    public CartRepositoryImpl() {
        super();
    }
}
