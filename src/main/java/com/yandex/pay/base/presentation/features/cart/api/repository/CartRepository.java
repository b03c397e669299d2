package com.yandex.pay.base.presentation.features.cart.api.repository;

import com.yandex.pay.base.core.repositories.base.StateRepository;

public abstract class CartRepository extends StateRepository {

    public CartRepository() {
        // Always passes null to StateRepository, so subclasses cannot choose that argument through
        // this constructor.
        super(null);
    }

}
