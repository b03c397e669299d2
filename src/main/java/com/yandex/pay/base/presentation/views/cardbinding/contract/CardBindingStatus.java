/*
 * Two-case card binding status: either the stateless NoError singleton or an Error holding an int
 * errorMsgRes. Error instances are compared by that int alone, and hashCode and toString are built
 * from it as well.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract;

public interface CardBindingStatus {
    /**
     * Has no fields, so one shared INSTANCE is enough; it keeps Object's identity equality.
     */
    final class NoError implements CardBindingStatus {
        public final static NoError INSTANCE = new NoError() ;
        private NoError() {
        }
    }
    final class Error implements CardBindingStatus {
        private final int errorMsgRes;

        public Error(int errorMsgRes) {
            this.errorMsgRes = errorMsgRes;
        }

        /**
         * Value equality: two Errors with the same errorMsgRes are equal, e.g. new
         * Error(5).equals(new Error(5)) is true, while an Error never equals NoError.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Error)) {
                return false;
            }
            Error other = (Error) o;
            return errorMsgRes == other.errorMsgRes;
        }

        public final int getErrorMsgRes() {
            return errorMsgRes;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(errorMsgRes);
        }

        @Override
        public String toString() {
            return "Error(errorMsgRes=" + errorMsgRes + ")";
        }
    }
}
