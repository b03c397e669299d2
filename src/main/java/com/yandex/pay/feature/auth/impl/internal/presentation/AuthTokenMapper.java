/*
 * Reads the raw string value out of a YandexAuthToken; a null token throws NullPointerException.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation;

import com.yandex.authsdk.YandexAuthToken;

public abstract class AuthTokenMapper {
    static final String tokenToString(final YandexAuthToken yandexAuthToken) {
        return yandexAuthToken.getValue();
    }
}
