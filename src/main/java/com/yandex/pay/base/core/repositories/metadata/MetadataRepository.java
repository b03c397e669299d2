package com.yandex.pay.base.core.repositories.metadata;

import com.yandex.pay.base.api.Metadata;

import kotlin.coroutines.Continuation;

public interface MetadataRepository {
    /**
     * The return is Object because the Metadata may arrive later through the continuation.
     */
    Object getMetadata(Continuation<? super Metadata> continuation);
}
