package com.yandex.pay.base.core.repositories.order;

import com.yandex.pay.base.core.models.renderdetails.RenderDetails;

import kotlin.coroutines.Continuation;

public interface RenderDetailsRepository {
    /**
     * Same continuation convention as the other order lookups; the result type is RenderDetails.
     */
    Object getRenderDetails(Continuation<? super RenderDetails> continuation);
}
