/*
 * Exposes one compile-time int constant, ypay_authorize_graph, which javac inlines into callers.
 */
package com.yandex.pay.feature.auth.impl.loginsdk;

public abstract class NavigationResources {
    public static final int ypay_authorize_graph = 2131820545;
}
