/*
 * Immutable holder for agent details: an integer agent type, an operation string, a transfer
 * operator, a payments operator given as a Phones wrapper, and a separate phone list. The
 * constructor sets each field once and the getters return them with no checks, so a null argument
 * comes back as null.
 */
package com.yandex.pay.base.core.models.renderdetails;

import java.util.List;

public final class Agent {
    private final int agentType;
    private final String operation;
    private final TransferOperator transferOperator;
    private final Phones paymentsOperator;
    /**
     * Declared as a raw List, while the constructor and getPhones treat it as List<String>; the
     * reference passed in is stored as is, not copied.
     */
    private final List phones;

    public Agent(int agentType, String operation, TransferOperator transferOperator, Phones paymentsOperator, List<String> phones) {
        this.agentType = agentType;
        this.operation = operation;
        this.transferOperator = transferOperator;
        this.paymentsOperator = paymentsOperator;
        this.phones = phones;
    }

    public final int getAgentType() {
        return this.agentType;
    }

    public final String getOperation() {
        return this.operation;
    }

    public final Phones getPaymentsOperator() {
        return this.paymentsOperator;
    }

    public final List<String> getPhones() {
        return this.phones;
    }

    public final TransferOperator getTransferOperator() {
        return this.transferOperator;
    }
}
