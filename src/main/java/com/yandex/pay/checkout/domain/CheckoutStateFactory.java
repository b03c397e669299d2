/*
 * Dagger factory for the web message port holder; create returns one lazily built shared factory,
 * and get or newInstance each construct a separate holder.
 */
package com.yandex.pay.checkout.domain;

public final class CheckoutStateFactory implements dagger.internal.Factory<WebMessagePortHolder> {

    private abstract static class InstanceHolder {
        private static final CheckoutStateFactory INSTANCE = new CheckoutStateFactory();
    }

    @Override
    public WebMessagePortHolder get() {
        return newInstance();
    }

    public static CheckoutStateFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static WebMessagePortHolder newInstance() {
        return new WebMessagePortHolder();
    }
}
