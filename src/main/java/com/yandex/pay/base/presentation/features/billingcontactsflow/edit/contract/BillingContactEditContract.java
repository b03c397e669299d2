/*
 * Fixed set of one-shot editor commands: two stateless singletons, for success and for closing the
 * editor, and two carriers of int values, for a message and an error. None of them override
 * equals, so two carriers holding the same values are still unequal.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract;

public interface BillingContactEditContract {

    final class ShowSuccess implements BillingContactEditContract {

        /**
         * Carries no data, so one shared INSTANCE serves every use and can be matched by identity.
         */
        public static final ShowSuccess INSTANCE = new ShowSuccess();

        private ShowSuccess() {
        }
    }

    /**
     * Holds one int, resId, which is set in the constructor and never changed.
     */
    final class ShowResource implements BillingContactEditContract {

        private final int resId;

        public ShowResource(int resId) {
            this.resId = resId;
        }

        public final int getResId() {
            return resId;
        }
    }

    /**
     * Holds three independent ints for the message, icon and duration; nothing here checks their
     * values, so callers must supply valid ones.
     */
    final class ShowError implements BillingContactEditContract {

        private final int errorMessage;

        private final int icon;

        private final int duration;

        public ShowError(int errorMessage, int icon, int duration) {
            this.errorMessage = errorMessage;
            this.icon = icon;
            this.duration = duration;
        }

        public final int getDuration() {
            return duration;
        }

        public final int getErrorMessage() {
            return errorMessage;
        }

        public final int getIcon() {
            return icon;
        }
    }

    final class CloseEditor implements BillingContactEditContract {

        /**
         * Like ShowSuccess, CloseEditor is reachable only through INSTANCE.
         */
        public static final CloseEditor INSTANCE = new CloseEditor();

        private CloseEditor() {
        }
    }
}
