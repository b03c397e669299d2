/*
 * Declares an empty final class with no fields or methods, which nothing can extend.
 */
package ru.tinkoff.dolyame.sdk;

public final class SdkInfo {
}
