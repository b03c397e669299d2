/*
 * Appends a string and then a character to the given builder, changing it in place, and returns
 * the builder's whole text: "a" plus "b" and ':' gives "ab:".
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.logger;

public abstract class LogFormatter {
    public static String appendWithChar(StringBuilder stringBuilder, String string, char c) {
        stringBuilder.append(string);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }
}
