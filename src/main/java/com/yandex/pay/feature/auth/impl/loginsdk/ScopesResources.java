/*
 * Exposes one compile-time int constant, yandexpay_authsdk_scopes, which javac inlines into
 * callers.
 */
package com.yandex.pay.feature.auth.impl.loginsdk;

public abstract class ScopesResources {
    public static final int yandexpay_authsdk_scopes = 2130903040;
}
