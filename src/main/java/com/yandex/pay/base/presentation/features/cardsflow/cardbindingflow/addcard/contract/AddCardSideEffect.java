/*
 * Defines three side-effect types, named for moving focus to the card number, expiry and CVV
 * fields. Each has a private constructor and a single INSTANCE, so every effect of one kind is the
 * same object and can be compared by identity.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract;

public interface AddCardSideEffect {

    final class CardNumberFocusEffect implements AddCardSideEffect {
        /**
         * The only instance of this type, because the constructor below is private.
         */
        public final static CardNumberFocusEffect INSTANCE = new CardNumberFocusEffect();

        private CardNumberFocusEffect() {
        }
    }

    final class ExpiryFocusEffect implements AddCardSideEffect {

        public final static ExpiryFocusEffect INSTANCE = new ExpiryFocusEffect();

        private ExpiryFocusEffect() {
        }
    }

    final class CvvFocusEffect implements AddCardSideEffect {

        public final static CvvFocusEffect INSTANCE = new CvvFocusEffect();

        private CvvFocusEffect() {
        }
    }
}
