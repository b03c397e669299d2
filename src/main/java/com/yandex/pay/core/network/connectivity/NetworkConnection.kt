package com.yandex.pay.core.network.connectivity

import kotlinx.coroutines.flow.Flow

public interface NetworkConnection {

    /**
     * Each state is a single instance, so == and is checks both hold.
     */
    public sealed interface ConnectionState {
        public object Unknown : ConnectionState

        public object Connected : ConnectionState

        public object Disconnected : ConnectionState
    }

    public fun isNetworkAvailable(): Boolean

    public val state: Flow<ConnectionState>
}
