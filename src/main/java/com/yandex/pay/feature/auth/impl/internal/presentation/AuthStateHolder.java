/*
 * Models two states, idle and processing, as singletons: private constructors leave INSTANCE as
 * the only object, so identity comparison suffices.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation;

public interface AuthStateHolder {
    final class Idle implements AuthStateHolder {
        public static final Idle INSTANCE = new Idle();
        private Idle() {}
    }

    final class Processing implements AuthStateHolder {
        public static final Processing INSTANCE = new Processing();
        private Processing() {}
    }
}
