/*
 * Dagger factory building an ImageLoader from a Context and CoroutineDispatchers. create() only
 * stores the two providers, and each get() queries both again and returns a new loader.
 */
package com.yandex.pay.core.network.tools;

import android.content.Context;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ToolsFactory implements Factory {
    private final Provider contextProvider;
    private final Provider dispatchersProvider;

    @Override
    public ImageLoader get() {
        // The casts rely on the providers arriving in constructor order, context first and
        // dispatchers second; swapping them fails with ClassCastException.
        return newInstance((Context) this.contextProvider.get(), (CoroutineDispatchers) this.dispatchersProvider.get());
    }

    public ToolsFactory(Provider contextProvider, Provider dispatchersProvider) {
        this.contextProvider = contextProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    public static ToolsFactory create(Provider contextProvider, Provider dispatchersProvider) {
        return new ToolsFactory(contextProvider, dispatchersProvider);
    }

    public static ImageLoader newInstance(Context context, CoroutineDispatchers coroutineDispatchers) {
        return new ImageLoader(context, coroutineDispatchers);
    }
}
