/*
 * Lists the events of the top-up flow: a started event with one boolean flag and three singleton
 * events for stopped, reset and idle. With no permits clause, the sealed interface admits only
 * these four nested classes, so a switch over it can cover every case.
 */
package com.yandex.pay.data.metrica.pluscard;

public sealed interface TopUpFlowEvent {
    final class TopUpFlowStarted implements TopUpFlowEvent {
        private final boolean spitEnabled;

        public TopUpFlowStarted(boolean spitEnabled) {
            this.spitEnabled = spitEnabled;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TopUpFlowStarted)) return false;
            TopUpFlowStarted that = (TopUpFlowStarted) other;
            return spitEnabled == that.spitEnabled;
        }

        @Override
        public int hashCode() {
            // Maps true to 1 and false to 0, consistent with equals, which compares only the flag.
            return spitEnabled ? 1 : 0;
        }

        public final boolean isSpitEnabled() {
            return spitEnabled;
        }

        @Override
        public String toString() {
            return "TopUpFlowStarted(isSpitEnabled=" + spitEnabled + ")";
        }
    }

    final class TopUpFlowStopped implements TopUpFlowEvent {
        public static final TopUpFlowStopped INSTANCE = new TopUpFlowStopped();

        private TopUpFlowStopped() {
        }
    }

    final class TopUpFlowReset implements TopUpFlowEvent {
        public static final TopUpFlowReset INSTANCE = new TopUpFlowReset();

        private TopUpFlowReset() {
        }
    }

    final class TopUpFlowIdle implements TopUpFlowEvent {
        /**
         * Like the other singletons here, compared by identity, since equals is inherited from
         * Object.
         */
        public static final TopUpFlowIdle INSTANCE = new TopUpFlowIdle();

        private TopUpFlowIdle() {
        }
    }
}
