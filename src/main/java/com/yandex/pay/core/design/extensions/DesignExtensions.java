/*
 * An empty abstract class that declares a type and no members.
 */
package com.yandex.pay.core.design.extensions;

public abstract class DesignExtensions {

}
