/*
 * Adapts NetworkSnackBarStateFactory to the NetworkSnackBarViewModel.Factory interface, so each
 * create() call yields a view model through factory.get().
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NetworkSnackBarStateProviderFactory implements NetworkSnackBarViewModel.Factory {

    private final NetworkSnackBarStateFactory factory;

    NetworkSnackBarStateProviderFactory(NetworkSnackBarStateFactory factory) {
        this.factory = factory;
    }

    @Override
    public NetworkSnackBarViewModel create() {
        return factory.get();
    }

    public static Provider<NetworkSnackBarViewModel.Factory> create(NetworkSnackBarStateFactory factory) {
        // Wraps one adapter in a Dagger InstanceFactory, a Provider that returns this same adapter
        // on every get.
        return InstanceFactory.create(new NetworkSnackBarStateProviderFactory(factory));
    }
}
