/*
 * An empty final class with no members; it cannot be subclassed.
 */
package com.yandex.pay.base.presentation.features.splash;

public final class SplashScreen {
}
