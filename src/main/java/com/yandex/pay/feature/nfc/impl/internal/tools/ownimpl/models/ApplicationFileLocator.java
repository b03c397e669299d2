/*
 * Mutable holder for an sfi, a first and a last record number, and an offline-authentication flag.
 * Fields start at zero or false and change only through the setters, which store values as given
 * without range checks.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.models;

public final class ApplicationFileLocator {
    public final int getFirstRecord() {
        return this.firstRecord;
    }

    public final int getLastRecord() {
        return this.lastRecord;
    }

    public final int getSfi() {
        return this.sfi;
    }

    private int sfi;

    /**
     * firstRecord is not checked against lastRecord, so a first value above the last is accepted.
     */
    private int firstRecord;
    private int lastRecord;
    private boolean offlineAuthentication;

    public final void setFirstRecord(int firstRecord) {
        this.firstRecord = firstRecord;
    }

    public final void setLastRecord(int lastRecord) {
        this.lastRecord = lastRecord;
    }

    public final void setOfflineAuthentication(boolean offlineAuthentication) {
        this.offlineAuthentication = offlineAuthentication;
    }

    public final void setSfi(int sfi) {
        this.sfi = sfi;
    }
}
