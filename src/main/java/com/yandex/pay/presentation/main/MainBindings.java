/*
 * Final class with no members; it holds neither state nor behavior.
 */
package com.yandex.pay.presentation.main;

public final class MainBindings {
}
