package com.yandex.pay.base.core.repositories.order;

import com.yandex.pay.base.core.models.order.OrderByUrlDetails;

import kotlin.coroutines.Continuation;

public interface OrderUrlRepository {
    /**
     * Suspend-style lookup, so callers must handle a suspended return rather than cast it
     * directly.
     */
    Object getOrderByUrlDetails(Continuation<? super OrderByUrlDetails> continuation);
}
