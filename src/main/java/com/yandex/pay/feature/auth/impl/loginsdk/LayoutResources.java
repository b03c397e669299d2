/*
 * Exposes one compile-time int constant, ypay_fragment_checkout_auth, which javac inlines into
 * callers.
 */
package com.yandex.pay.feature.auth.impl.loginsdk;

public abstract class LayoutResources {
    public static final int ypay_fragment_checkout_auth = 2131558575;
}
