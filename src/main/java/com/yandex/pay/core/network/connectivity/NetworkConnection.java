package com.yandex.pay.core.network.connectivity;

import kotlinx.coroutines.flow.f;

/**
 * Interface for getting network connectivity.
 */
public interface NetworkConnection {

    /**
     * Defines connection state.
     */
    interface ConnectionState {
        /**
         * Each state is a singleton with a private constructor, so INSTANCE is its only value and
         * identity checks and instanceof both work.
         */
        final class Unknown implements ConnectionState {
            public static final Unknown INSTANCE = new Unknown();

            private Unknown() {}
        }

        final class Connected implements ConnectionState {
            public static final Connected INSTANCE = new Connected();

            private Connected() {}
        }

        final class Disconnected implements ConnectionState {
            public static final Disconnected INSTANCE = new Disconnected();

            private Disconnected() {}
        }
    }

    /**
     * Returns true if network is available and false otherwise.
     *
     * @return true if network is available and false otherwise.
     */
    boolean isNetworkAvailable();

    /**
     * Flow of current network connection state.
     */
    f getState();
}
