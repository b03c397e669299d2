/*
 * Holds the id of one XML resource, config, as a fixed literal.
 */
package ru.tinkoff.dolyame.sdk.internal;

public abstract class XmlIds {

    public static final int config = 2131951616;
}
