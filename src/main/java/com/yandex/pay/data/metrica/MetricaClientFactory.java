/*
 * Dagger factory producing a new BoltTypeHolder on each get call; create shares one factory
 * instance, built lazily through the nested holder class.
 */
package com.yandex.pay.data.metrica;

import dagger.internal.Factory;

public final class MetricaClientFactory implements Factory<BoltTypeHolder> {

    @Override public BoltTypeHolder get() {
        return newInstance();
    }

    public static MetricaClientFactory create() {
        return MetricaClientFactory.Holder.instance;
    }

    public static BoltTypeHolder newInstance() {
        return new BoltTypeHolder();
    }

    private abstract static class Holder {
        private static final MetricaClientFactory instance = new MetricaClientFactory();
    }
}
