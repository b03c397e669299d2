/*
 * Closed set of loyalty states: two stateless singletons and two value types that carry a point
 * count. Unavailable and Hidden keep default identity equality, and their private constructors
 * leave the static instances as the only ones. PlusPoints and AlmostLimit compare by their own
 * type and point count, so PlusPoints(5) equals another PlusPoints(5) but never AlmostLimit(5).
 */
package com.yandex.pay.base.presentation.features.payment;

public sealed interface LoyaltyState {

    final class Unavailable implements LoyaltyState {
        public static final Unavailable instance = new Unavailable();

        private Unavailable() {}
    }

    final class Hidden implements LoyaltyState {
        public static final Hidden instance = new Hidden();

        private Hidden() {}
    }

    final class PlusPoints implements LoyaltyState {

        /**
         * Any int is accepted, including zero and negatives; no range check is made.
         */
        private final int points;

        public PlusPoints(int points) {
            this.points = points;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof check also rejects null, so equals(null) returns false.
            if (!(o instanceof PlusPoints)) {
                return false;
            }
            PlusPoints other = (PlusPoints) o;
            return points == other.points;
        }

        public final int getPoints() {
            return points;
        }

        @Override
        public int hashCode() {
            // Agrees with equals: equal point counts give equal hashes.
            return Integer.hashCode(points);
        }

        @Override
        public String toString() {
            return "PlusPoints(points=" + points + ")";
        }
    }

    final class AlmostLimit implements LoyaltyState {

        private final int points;

        public AlmostLimit(int points) {
            this.points = points;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Like PlusPoints, the type check makes null and other states unequal even when the
            // counts match.
            if (!(o instanceof AlmostLimit)) {
                return false;
            }
            AlmostLimit other = (AlmostLimit) o;
            return points == other.points;
        }

        public final int getPoints() {
            return points;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(points);
        }

        @Override
        public String toString() {
            return "AlmostLimit(points=" + points + ")";
        }
    }
}
