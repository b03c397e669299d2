/*
 * An empty abstract class that declares no members and cannot be instantiated itself.
 */
package com.yandex.pay.base.presentation.features.splash;

public abstract class SplashSupport {
}
