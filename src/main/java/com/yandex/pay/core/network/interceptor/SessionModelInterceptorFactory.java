/*
 * Builds a SessionIdInterceptor around a SessionIdBox. get() fetches the box from its provider and
 * hands it to newInstance, which makes one new interceptor per call. Any session state shared
 * between interceptors comes from the provider returning the same box, not from this class.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.models.session.SessionIdBox;
import javax.inject.Provider;

public final class SessionModelInterceptorFactory implements dagger.internal.Factory {
    private final Provider<SessionIdBox> ySdkSessionIdBoxProvider;

    public SessionModelInterceptorFactory(Provider<SessionIdBox> ySdkSessionIdBoxProvider) {
        this.ySdkSessionIdBoxProvider = ySdkSessionIdBoxProvider;
    }

    @Override
    public SessionIdInterceptor get() {
        return newInstance(ySdkSessionIdBoxProvider.get());
    }

    public static SessionModelInterceptorFactory create(
            Provider<SessionIdBox> ySdkSessionIdBoxProvider) {
        return new SessionModelInterceptorFactory(ySdkSessionIdBoxProvider);
    }

    public static SessionIdInterceptor newInstance(SessionIdBox ySdkSessionIdBox) {
        return new SessionIdInterceptor(ySdkSessionIdBox);
    }
}
