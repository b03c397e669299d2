/*
 * Stateless class that exposes one shared instance, created when the class loads.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.bid;

public final class BidHolder {
    public static final BidHolder INSTANCE = new BidHolder();
}
