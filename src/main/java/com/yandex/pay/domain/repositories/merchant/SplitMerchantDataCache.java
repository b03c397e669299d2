/*
 * Holds at most one SplitMerchantData per instance: the first value saved stays, and later saves
 * are ignored, even when threads race.
 */
package com.yandex.pay.domain.repositories.merchant;

import com.yandex.pay.base.core.models.merchant.split.SplitMerchantData;

import java.util.concurrent.atomic.AtomicReference;

public final class SplitMerchantDataCache {

    private AtomicReference<SplitMerchantData> merchantSplit = new AtomicReference<SplitMerchantData>(null);

    public final SplitMerchantData get() {
        return this.merchantSplit.get();
    }

    public final void save(SplitMerchantData merchant) {
        // compareAndSet only succeeds while the slot is null, so save(a) followed by save(b)
        // leaves a, and saving null leaves the slot empty.
        this.merchantSplit.compareAndSet(null, merchant);
    }
}
