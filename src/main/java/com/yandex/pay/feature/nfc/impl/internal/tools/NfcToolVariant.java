/*
 * Four marker singletons share the NfcToolVariant type, which declares no methods. Each nested
 * class hides its constructor and exposes one INSTANCE, so callers pick a variant through that
 * field and can compare variants by identity.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools;

/**
 * Singleton variants of the NFC tools.
 */

public interface NfcToolVariant {

  final class StandardVariant implements NfcToolVariant {

    public final static StandardVariant INSTANCE = new StandardVariant();

    private StandardVariant() {
    }
  }

  final class BasicVariant implements NfcToolVariant {

    public final static BasicVariant INSTANCE = new BasicVariant();

    private BasicVariant() {
    }
  }

  final class AdvancedVariant implements NfcToolVariant {

    public final static AdvancedVariant INSTANCE = new AdvancedVariant();

    private AdvancedVariant() {
    }
  }

  final class ExtendedVariant implements NfcToolVariant {

    public final static ExtendedVariant INSTANCE = new ExtendedVariant();

    private ExtendedVariant() {
    }
  }
}
