/*
 * Groups fixed int constants under container names, so callers use names instead of literal
 * values.
 */
package com.yandex.pay.core.navigation;

public abstract class NavigationContainerIds {
    public static final int ypay_bottomsheet_container = 2131362580;
    public static final int ypay_bottomsheet_fragment_container = 2131362581;
    public static final int ypay_container = 2131362648;
}
