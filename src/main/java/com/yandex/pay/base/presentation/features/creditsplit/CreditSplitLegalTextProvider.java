/*
 * Single-method contract that supplies the legal text string for the credit split feature.
 */
package com.yandex.pay.base.presentation.features.creditsplit;

public interface CreditSplitLegalTextProvider {
    String getCreditSplitLegalText();
}
