/*
 * Converts an optional Agent between its domain form and its DTO form. The transfer operator and
 * payments operator are delegated to the two injected converters. Agent type, operation and phones
 * are copied unchanged.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.renderdetails.Agent
import com.yandex.pay.core.network.models.AgentDto

internal class RenderDetailsConverter(
    private val transferOperatorConverter: CompanyConverter,
    private val paymentsOperatorConverter: PhonesConverter
) {

    fun convert(agent: Agent?): AgentDto? {
        // A null agent maps to null without calling either nested converter.
        if (agent == null) {
            return null
        }

        return AgentDto(
            agentType = agent.agentType,
            operation = agent.operation,
            transferOperator = transferOperatorConverter.convert(agent.transferOperator),
            paymentsOperator = paymentsOperatorConverter.convert(agent.paymentsOperator),
            phones = agent.phones
        )
    }

    fun reverse(agent: AgentDto?): Agent? {
        if (agent == null) {
            return null
        }

        // Arguments are positional, so they must stay in the order of Agent's constructor
        // parameters.
        return Agent(
            agent.agentType,
            agent.operation,
            transferOperatorConverter.reverse(agent.transferOperator),
            paymentsOperatorConverter.reverse(agent.paymentsOperator),
            agent.phones
        )
    }
}
