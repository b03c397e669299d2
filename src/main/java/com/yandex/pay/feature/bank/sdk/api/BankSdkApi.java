package com.yandex.pay.feature.bank.sdk.api;

import com.yandex.pay.core.di.feature.Feature;

import java.util.List;

import kotlin.Result;

/**
 * The bank SDK's feature. No bank SDK is in this build, so nothing registers it and its callers
 * find none.
 */
public interface BankSdkApi extends Feature {
    /**
     * The cards the bank SDK holds for the user (PlusCardSyncUseCase polls it after a plus card is
     * opened).
     */
    Result<List<String>> getCards();
}
