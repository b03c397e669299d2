/*
 * Holds one instance in INSTANCE; it has no fields, and the private constructor blocks any other
 * instance.
 */
package com.yandex.pay.presentation.features.onboarding;

public final class OnboardingSingleton {
  public static final OnboardingSingleton INSTANCE = new OnboardingSingleton();

  private OnboardingSingleton() {}
}
