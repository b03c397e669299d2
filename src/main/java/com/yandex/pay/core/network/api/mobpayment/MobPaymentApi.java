package com.yandex.pay.core.network.api.mobpayment;

import com.yandex.pay.core.network.models.VerifyBindingRequestDto;
import com.yandex.pay.core.network.models.trust.ServiceToken;

import kotlin.coroutines.Continuation;
import kotlin.q;

public interface MobPaymentApi {
    /**
     * Suspending call; the base URL comes with each call rather than from configuration.
     */
    Object verifyBinding_X0i5taA(String payBaseUrl,String trustCardId,ServiceToken trustToken,VerifyBindingRequestDto trustBindingRequestDto,Continuation<? super q> continuation);
}
