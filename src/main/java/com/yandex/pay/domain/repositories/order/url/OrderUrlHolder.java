package com.yandex.pay.domain.repositories.order.url;

import com.yandex.pay.base.core.models.order.OrderByUrlDetails;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the first non-null order it is given; nothing here ever clears it.
 */
public final class OrderUrlHolder {
    private AtomicReference<OrderByUrlDetails> order = new AtomicReference<>(null);
    /**
     * Null until a non-null order is saved; saving null leaves the slot open for a later save.
     */
    public final OrderByUrlDetails get() {
        return order.get();
    }


    public final void save(OrderByUrlDetails o) {
        // Only the first saved order is kept; later saves are ignored.
        order.compareAndSet(null, o);

    }

}
