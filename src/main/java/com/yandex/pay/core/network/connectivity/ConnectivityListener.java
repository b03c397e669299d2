/*
 * Subscribe and unsubscribe contract; ConnectivityManagerFactory obtains an implementation from
 * CoreNetworkModule.
 */
package com.yandex.pay.core.network.connectivity;

public interface ConnectivityListener {
    void subscribe();
    void unsubscribe();
}
