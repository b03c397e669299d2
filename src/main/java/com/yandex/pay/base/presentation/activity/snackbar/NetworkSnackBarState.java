/*
 * Immutable value holder for one flag, hasConnections, with equality, hashing and a string form
 * based only on that flag. Two states built with the same flag compare equal and hash alike.
 */
package com.yandex.pay.base.presentation.activity.snackbar;

public final class NetworkSnackBarState {

    private final boolean hasConnections;

    public NetworkSnackBarState(boolean hasConnections) {
        this.hasConnections = hasConnections;
    }

    public final boolean getHasConnections() {
        return hasConnections;
    }

    /**
     * Builds a new state from the argument and leaves this one unchanged, so the receiver's own
     * flag plays no part.
     */
    public final NetworkSnackBarState copy(boolean hasConnections) {
        return new NetworkSnackBarState(hasConnections);
    }

    @Override
    public String toString() {
        return "NetworkSnackBarState(hasConnections=" + hasConnections + ")";
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, which keeps hashing consistent with equals, since equals
        // also compares only the flag.
        return hasConnections ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkSnackBarState)) {
            return false;
        }

        NetworkSnackBarState that = (NetworkSnackBarState) other;
        if (hasConnections != that.hasConnections) {
            return false;
        }

        return true;
    }
}
