/*
 * Builds a FormIdInterceptor from a FormIdHolder, though the class is named for sessions. Each
 * get() reads the holder from its provider and passes it to newInstance, which constructs a new
 * interceptor. Every call therefore returns a distinct object, sharing whatever holder the
 * provider hands out.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.session.FormIdHolder;
import javax.inject.Provider;

public final class SessionInterceptorFactory implements dagger.internal.Factory {
    private final Provider<FormIdHolder> formIdHolderProvider;

    public SessionInterceptorFactory(Provider<FormIdHolder> formIdHolderProvider) {
        this.formIdHolderProvider = formIdHolderProvider;
    }

    @Override
    public FormIdInterceptor get() {
        return newInstance(formIdHolderProvider.get());
    }

    public static SessionInterceptorFactory create(Provider<FormIdHolder> formIdHolderProvider) {
        return new SessionInterceptorFactory(formIdHolderProvider);
    }

    public static FormIdInterceptor newInstance(FormIdHolder formIdHolder) {
        return new FormIdInterceptor(formIdHolder);
    }
}
