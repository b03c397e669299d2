/*
 * Expiry date state as either the stateless Empty singleton or a NonEmpty month and year pair that
 * is compared by value. The NonEmpty constructor stores any int month and year without checking
 * them, so callers own any range rules.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract;

public interface ExpiryDateState {

    final class Empty implements ExpiryDateState {
        public final static Empty INSTANCE = new Empty();

        private Empty() {
        }
    }

    final class NonEmpty implements ExpiryDateState {
        private final int month;
        private final int year;

        public NonEmpty(int month, int year) {
            this.month = month;
            this.year = year;
        }

        /**
         * Equal only when both month and year match; month is checked first, so a month mismatch
         * returns false without comparing years.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NonEmpty)) {
                return false;
            }
            NonEmpty other = (NonEmpty) o;
            if (month != other.month) {
                return false;
            }
            return year == other.year;
        }

        public final int getMonth() {
            return month;
        }

        public final int getYear() {
            return year;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the int itself, so this is month*31 + year; e.g. month 3,
            // year 25 gives 93 + 25 = 118, and equal objects share hashes.
            return Integer.hashCode(month) * 31 + Integer.hashCode(year);
        }

        @Override
        public String toString() {
            return "NonEmpty(month=" + month + ", year=" + year + ")";
        }
    }
}
