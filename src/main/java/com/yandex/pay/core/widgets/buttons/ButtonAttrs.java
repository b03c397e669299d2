/*
 * Abstract holder with no members, so it exposes no button attributes.
 */
package com.yandex.pay.core.widgets.buttons;

public abstract class ButtonAttrs {
}
