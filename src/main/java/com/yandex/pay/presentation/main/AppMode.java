/*
 * Has two constants; MainPresenterFactory obtains one through its modeProvider.
 */
package com.yandex.pay.presentation.main;

/**
 * Режим запуска
 */
public enum AppMode {
    WEB,
    NATIVE
}
