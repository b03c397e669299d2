package com.yandex.pay.feature.bank.sdk.api;

import com.yandex.pay.core.di.feature.Feature;

/**
 * Marker interface with no members of its own beyond those of Feature.
 */
public interface BankSdkApi extends Feature {}
