/*
 * Immutable numerator and denominator pair, built numerator first; nothing validates the values,
 * so a zero denominator is stored as given.
 */
package com.yandex.pay.base.core.models.renderdetails;

public final class Fraction {
    private final int denominator;
    private final int numerator;

    public Fraction(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public final int getDenominator() {
        return this.denominator;
    }

    public final int getNumerator() {
        return this.numerator;
    }
}
