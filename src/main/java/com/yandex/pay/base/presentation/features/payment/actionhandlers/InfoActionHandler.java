/*
 * Callback contract for two info actions; the license hook receives its URL as a plain string.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers;

public interface InfoActionHandler {

    void openPlusPointsInfo();

    void openLicenseAgreement(String licenseUrl);
}
