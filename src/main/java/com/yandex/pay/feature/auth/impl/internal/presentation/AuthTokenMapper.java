package com.yandex.pay.feature.auth.impl.internal.presentation;

import com.yandex.authsdk.YandexAuthToken;
import com.yandex.pay.core.auth.model.OAuthToken;

public abstract class AuthTokenMapper {
    /**
     * A null argument throws NullPointerException. The result is the OAuthToken string built from
     * getValue().
     */
    static final String tokenToString(final YandexAuthToken yandexAuthToken) {
        return OAuthToken.constructor_impl(yandexAuthToken.getValue());
    }
}
