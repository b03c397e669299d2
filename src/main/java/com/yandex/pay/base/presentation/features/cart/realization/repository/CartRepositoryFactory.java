/*
 * Dagger factory for CartRepositoryImpl: create() hands back one shared factory, and each get() or
 * newInstance() call builds a new repository that needs no dependencies.
 */
package com.yandex.pay.base.presentation.features.cart.realization.repository;

import dagger.internal.Factory;

public final class CartRepositoryFactory implements Factory {
    @Override
    public CartRepositoryImpl get() {
        return newInstance();
    }

    public static CartRepositoryFactory create() {
        return CartRepositoryFactoryHolder.INSTANCE;
    }

    public static CartRepositoryImpl newInstance() {
        return new CartRepositoryImpl();
    }

    /**
     * The nested holder creates the shared factory only when create() first touches it, and JVM
     * class initialization makes that happen once.
     */
    private static abstract class CartRepositoryFactoryHolder {
        private static final CartRepositoryFactory INSTANCE;

        static {
            CartRepositoryFactory o = new CartRepositoryFactory();
            INSTANCE = o;
        }
    }

}
