/*
 * Empty abstract holder with no members; it cannot be instantiated.
 */
package com.yandex.pay.core.widgets;

public abstract class WidgetAttrs {
}
