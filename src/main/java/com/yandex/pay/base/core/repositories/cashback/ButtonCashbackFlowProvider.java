package com.yandex.pay.base.core.repositories.cashback;

import kotlinx.coroutines.flow.f;

public interface ButtonCashbackFlowProvider {
    /**
     * This is a plain synchronous getter, unlike the repositories that take a Continuation.
     */
    f getButtonCashbackFlow();
}
