/*
 * Abstract class with no members, usable only as a common supertype.
 */
package ru.tinkoff.dolyame.sdk.internal.core.system.device;

public abstract class DeviceState {
}
