/*
 * Holds one mutable static long, startTime, shared across the process; the class is abstract, so
 * it cannot be instantiated.
 */
package ru.tinkoff.dolyame.sdk;

public abstract class SdkTimeHolder {
    public static long startTime;
}
