/*
 * A method-free interface whose shown implementation is the Default singleton.
 */
package com.yandex.pay.base.core.models.cards;

public interface CardModels {

    /** Singleton implementation */
    final class Default implements CardModels {

        /**
         * Built once when Default is initialized, and the private constructor allows no other
         * instance.
         */
        public static final Default instance = new Default();

        private Default() {
        }
    }
}
