/*
 * Empty interface, so implementers take on no methods.
 */
package com.yandex.pay.base.presentation.confirm3ds;

public interface Confirm3dsDependencies {
}
