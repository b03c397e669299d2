/*
 * Immutable value holding only a selection flag for the add-new-card entry; equals, hashCode and
 * toString all derive from that flag, so two instances with the same flag are interchangeable.
 */
package com.yandex.pay.core.widgets.payments.contracts;

public final class AddNewCardContract implements CardContract {
    private final boolean selected;

    public AddNewCardContract(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof AddNewCardContract ? this.selected == ((AddNewCardContract)other).selected : false;
        }
    }

    @Override
    public int hashCode() {
        // Yields 1 when selected and 0 otherwise, which keeps it consistent with equals.
        int result = this.selected ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
        return "AddNewCardContract(isSelected=" + this.selected + ")";
    }
}
