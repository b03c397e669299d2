/*
 * Holds two fixed int constants named for the prod and stage bindings keys.
 */
package com.yandex.pay.core.network;

public abstract class NetworkBindingKeys {
    public static final int yandexpay_bindings_key_prod = 2131951621;
    public static final int yandexpay_bindings_key_stage = 2131951622;
}
