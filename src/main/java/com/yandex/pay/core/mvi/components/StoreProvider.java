package com.yandex.pay.core.mvi.components;

/**
 * Lets a holder expose its Store without revealing how it is built.
 */
public interface StoreProvider {
    Store getStore();
}
