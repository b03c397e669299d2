package com.yandex.pay.core.network.api.trust;

import com.yandex.pay.core.network.models.CheckCardBindingRequest;
import com.yandex.pay.core.network.models.NewCardBindingRequestDto;
import com.yandex.pay.core.network.models.trust.ServiceToken;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.n;
import kotlin.q;

/**
 * Trust REST API interface.
 * This interface defines possible public API calls.
 */
public interface TrustApi {

    /**
     * Add new user card.
     *
     * @param oauthToken User's OAuth token.
     * @param serviceToken User's service token.
     * @param data Data required for adding new card to user bound cards list.
     */
    Object newCardBinding_Fk_m3ts(String oauthToken, ServiceToken serviceToken,
                                           NewCardBindingRequestDto data,
                                           Continuation<? super q> cont);

    /**
     * Check new card binding.
     *
     * @param oauthToken User's OAuth token.
     * @param serviceToken User's service token.
     * @param data Data required for check card binding.
     * @return Status of binding.
     */
    Object checkCardBinding_n11Pydg(String oauthToken, ServiceToken serviceToken,
                                                   CheckCardBindingRequest data,
                                                   n statusHook,
                                                   Continuation<? super q> cont);
}
