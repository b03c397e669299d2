/*
 * Stores at most one RenderDetails: the first save wins and later saves leave it unchanged, with
 * AtomicReference keeping this consistent across threads.
 */
package com.yandex.pay.domain.repositories.order.cart;

import com.yandex.pay.base.core.models.renderdetails.RenderDetails;

import java.util.concurrent.atomic.AtomicReference;

public final class CartRepository {

    private AtomicReference<RenderDetails> renderDetails = new AtomicReference<RenderDetails>(null);

    public final RenderDetails get() {
        // Returns null until a non-null value has been saved.
        return (RenderDetails)this.renderDetails.get();
    }

    public final void save(RenderDetails details) {
        this.renderDetails.compareAndSet(null, details);
    }
}
