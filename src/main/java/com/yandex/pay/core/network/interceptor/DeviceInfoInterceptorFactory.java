/*
 * Builds a ClientInfoInterceptor from an Android Context, though the class name says device info.
 * get() pulls the Context from its provider and calls newInstance, which constructs a fresh
 * interceptor every time. No instance is cached here.
 */
package com.yandex.pay.core.network.interceptor;

import android.content.Context;
import javax.inject.Provider;

public final class DeviceInfoInterceptorFactory implements dagger.internal.Factory {
    private final Provider<Context> contextProvider;

    public DeviceInfoInterceptorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ClientInfoInterceptor get() {
        return newInstance(contextProvider.get());
    }

    public static DeviceInfoInterceptorFactory create(Provider<Context> contextProvider) {
        return new DeviceInfoInterceptorFactory(contextProvider);
    }

    public static ClientInfoInterceptor newInstance(Context context) {
        return new ClientInfoInterceptor(context);
    }
}
