/*
 * Builds CardNumberValidator objects from a CardInputController plus five narrower validators:
 * card number length, Luhn, non-empty expiry, expiry date and CVV length. The constructor and
 * create capture six providers, and get() resolves them in declaration order and passes them
 * positionally to newInstance, which calls the validator's constructor. Apart from the controller,
 * each input comes from an argument-free factory in this package, so those parts carry no
 * dependencies of their own.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputController;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardNumberValidatorFactory implements Factory<CardNumberValidator> {
  // The same controller type also feeds CardInputFormatter and CardNetworkImageProvider; whether
  // all three receive one shared instance depends on this provider's scope.
  private final Provider<CardInputController> cardInputControllerProvider;

  private final Provider<CardNumberLengthValidator> cardNumberLengthValidatorProvider;

  private final Provider<LuhnValidator> luhnValidatorProvider;

  private final Provider<ExpiryDateNonEmptyValidator> expiryDateNonEmptyValidatorProvider;

  private final Provider<ExpiryDateValidator> expiryDateValidatorProvider;

  private final Provider<CvvLengthValidator> cvvLengthValidatorProvider;

  // Only stores the six providers, so no validator is built until get() is called.
  public CardNumberValidatorFactory(Provider<CardInputController> cardInputControllerProvider,
      Provider<CardNumberLengthValidator> cardNumberLengthValidatorProvider,
      Provider<LuhnValidator> luhnValidatorProvider,
      Provider<ExpiryDateNonEmptyValidator> expiryDateNonEmptyValidatorProvider,
      Provider<ExpiryDateValidator> expiryDateValidatorProvider,
      Provider<CvvLengthValidator> cvvLengthValidatorProvider) {
    this.cardInputControllerProvider = cardInputControllerProvider;
    this.cardNumberLengthValidatorProvider = cardNumberLengthValidatorProvider;
    this.luhnValidatorProvider = luhnValidatorProvider;
    this.expiryDateNonEmptyValidatorProvider = expiryDateNonEmptyValidatorProvider;
    this.expiryDateValidatorProvider = expiryDateValidatorProvider;
    this.cvvLengthValidatorProvider = cvvLengthValidatorProvider;
  }

  @Override
  public CardNumberValidator get() {
    // Makes six provider lookups per call, so two calls produce two validators whose parts are
    // shared only where a provider returns cached instances.
    return newInstance(cardInputControllerProvider.get(), cardNumberLengthValidatorProvider.get(), luhnValidatorProvider.get(), expiryDateNonEmptyValidatorProvider.get(), expiryDateValidatorProvider.get(), cvvLengthValidatorProvider.get());
  }

  public static CardNumberValidatorFactory create(
      Provider<CardInputController> cardInputControllerProvider,
      Provider<CardNumberLengthValidator> cardNumberLengthValidatorProvider,
      Provider<LuhnValidator> luhnValidatorProvider,
      Provider<ExpiryDateNonEmptyValidator> expiryDateNonEmptyValidatorProvider,
      Provider<ExpiryDateValidator> expiryDateValidatorProvider,
      Provider<CvvLengthValidator> cvvLengthValidatorProvider) {
    return new CardNumberValidatorFactory(cardInputControllerProvider, cardNumberLengthValidatorProvider, luhnValidatorProvider, expiryDateNonEmptyValidatorProvider, expiryDateValidatorProvider, cvvLengthValidatorProvider);
  }

  // All six parameter types differ, so swapping two arguments fails to compile instead of silently
  // mixing up validators.
  public static CardNumberValidator newInstance(CardInputController cardInputController,
      CardNumberLengthValidator cardNumberLengthValidator, LuhnValidator luhnValidator,
      ExpiryDateNonEmptyValidator expiryDateNonEmptyValidator,
      ExpiryDateValidator expiryDateValidator, CvvLengthValidator cvvLengthValidator) {
    return new CardNumberValidator(cardInputController, cardNumberLengthValidator, luhnValidator, expiryDateNonEmptyValidator, expiryDateValidator, cvvLengthValidator);
  }
}
