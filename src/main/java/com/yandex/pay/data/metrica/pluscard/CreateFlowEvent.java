/*
 * Defines the closed set of events for the card creation flow: a started event carrying one
 * boolean flag, plus stopped and reset events that each exist as one shared instance.
 */
package com.yandex.pay.data.metrica.pluscard;

public sealed interface CreateFlowEvent {
    final class CreateFlowStarted implements CreateFlowEvent {
        private final boolean spitEnabled;

        public CreateFlowStarted(boolean spitEnabled) {
            this.spitEnabled = spitEnabled;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CreateFlowStarted)) return false;
            CreateFlowStarted that = (CreateFlowStarted) other;
            // Two started events are equal exactly when their flags match, so only two distinct
            // values exist.
            return spitEnabled == that.spitEnabled;
        }

        @Override
        public int hashCode() {
            return spitEnabled ? 1 : 0;
        }

        public final boolean isSpitEnabled() {
            return spitEnabled;
        }

        @Override
        public String toString() {
            return "CreateFlowStarted(isSpitEnabled=" + spitEnabled + ")";
        }
    }

    final class CreateFlowStopped implements CreateFlowEvent {
        /**
         * Stopped and reset inherit equals from Object and so compare by identity; the private
         * constructor keeps INSTANCE the only object of its class.
         */
        public static final CreateFlowStopped INSTANCE = new CreateFlowStopped();

        private CreateFlowStopped() {
        }
    }

    final class CreateFlowReset implements CreateFlowEvent {
        public static final CreateFlowReset INSTANCE = new CreateFlowReset();

        private CreateFlowReset() {
        }
    }
}
