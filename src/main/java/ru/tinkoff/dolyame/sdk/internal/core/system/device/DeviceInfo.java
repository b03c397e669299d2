package ru.tinkoff.dolyame.sdk.internal.core.system.device;

/**
 * What the SDK reads about the device; DeviceInfoProvider implements it.
 */
public interface DeviceInfo {

    String getDeviceName();
}
