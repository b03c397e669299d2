package com.yandex.pay.base.core.repositories.merchant;

import com.yandex.pay.base.core.models.merchant.split.SplitMerchantData;

import kotlin.coroutines.Continuation;

public interface MerchantSplitRepository {
    /**
     * Returns the data or a suspension marker; a suspended result arrives through the
     * continuation.
     */
    Object getSplitMerchantData(Continuation<? super SplitMerchantData> continuation);
}
