/*
 * Empty abstract class that declares no constants and cannot be instantiated.
 */
package com.yandex.pay.core.widgets;

public abstract class WidgetStyles {
}
