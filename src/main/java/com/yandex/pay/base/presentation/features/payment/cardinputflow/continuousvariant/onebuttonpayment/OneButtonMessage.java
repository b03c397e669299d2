/*
 * Models a one-button message as one of two cases. The visible case carries three ints for
 * message, icon and duration. The hidden case has a private constructor and one shared instance.
 * The interface declares no methods, so callers tell the cases apart by type.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment;

public interface OneButtonMessage {


    final class OneButtonMessageVisible implements OneButtonMessage {
        private final int errorMessage;
        private final int icon;
        private final int duration;

        public OneButtonMessageVisible(int errorMessage, int icon, int duration) {

            this.errorMessage = errorMessage;
            this.icon = icon;
            this.duration = duration;
        }

        public final int getDuration() {
            return duration;
        }

        public final int getErrorMessage() { return errorMessage;}

        public final int getIcon() {
            return icon;
        }
    }

    final class OneButtonMessageHidden implements OneButtonMessage {

        public static final OneButtonMessageHidden instance = new OneButtonMessageHidden();

        private OneButtonMessageHidden() {}
    }


}
