package com.yandex.pay.core.auth.model;

/**
 * Private constructors keep each kind a single instance, so == and instanceof checks both hold.
 */
public interface AuthStateKind {
  final class Unauthorized implements AuthStateKind {
    public static final Unauthorized INSTANCE = new Unauthorized();

    private Unauthorized() {
    }
  }

  final class Authorized implements AuthStateKind {
    public static final Authorized INSTANCE = new Authorized();

    private Authorized() {
    }
  }
}
