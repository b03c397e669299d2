/*
 * Immutable description of one item line: a primitive tax code, a title, and further details such
 * as excise, payment method and subject codes, measure, product code, marking quantity, agent and
 * supplier. The constructor assigns each argument to a final field and the getters return them
 * unchanged.
 */
package com.yandex.pay.base.core.models.renderdetails;

public final class ItemDetails {
    private final Agent agent;
    private final String excise;
    private final Fraction markQuantity;
    /**
     * Measure and the two payment codes are boxed Integer values, so they can be null, whereas tax
     * is a primitive int and always holds a number.
     */
    private final Integer measure;
    private final Integer paymentMethodType;
    private final Integer paymentSubjectType;
    private final String productCode;
    private final Supplier supplier;
    private final int tax;
    private final String title;

    /**
     * Parameter order differs from field order: tax and title come first, then excise, payment
     * method type, payment subject type, measure, product code, mark quantity, agent and supplier;
     * positional callers must follow this order.
     */
    public ItemDetails(int tax, String title, String excise, Integer paymentMethodType, Integer paymentSubjectType, Integer measure, String productCode, Fraction markQuantity, Agent agent, Supplier supplier) {
        this.tax = tax;
        this.title = title;
        this.excise = excise;
        this.paymentMethodType = paymentMethodType;
        this.paymentSubjectType = paymentSubjectType;
        this.measure = measure;
        this.productCode = productCode;
        this.markQuantity = markQuantity;
        this.agent = agent;
        this.supplier = supplier;
    }

    public final Agent getAgent() {
        return this.agent;
    }

    public final String getExcise() {
        return this.excise;
    }

    public final Fraction getMarkQuantity() {
        return this.markQuantity;
    }

    public final Integer getMeasure() {
        return this.measure;
    }

    public final Integer getPaymentMethodType() {
        return this.paymentMethodType;
    }

    public final Integer getPaymentSubjectType() {
        return this.paymentSubjectType;
    }

    public final String getProductCode() {
        return this.productCode;
    }

    public final Supplier getSupplier() {
        return this.supplier;
    }

    public final int getTax() {
        return this.tax;
    }

    public final String getTitle() {
        return this.title;
    }
}
