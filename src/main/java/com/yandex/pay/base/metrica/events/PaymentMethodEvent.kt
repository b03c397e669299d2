/*
 * Builds analytics events about payment methods and split plans, each implementing AnalyticsEvent
 * with a fixed name and description. Events with flat values fill additionalParams, a string map.
 * Events built from lists or nested objects fill additionalParamsComplex through buildParam
 * instead and leave the flat map empty by default. PaymentMethod subclasses and SplitPlan turn
 * their fields into string maps through wrapArgs. The event constructors then turn each map into
 * an object with toObject.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.buildParam
import com.yandex.pay.core.analytics.api.string

/**
 * A subclass that sets neither parameter channel gets an empty map and a null complex param.
 */
sealed class PaymentMethodEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = mapOf(),
    override val description: String,
    override val additionalParamsComplex: ComplexObjectParam? = null,
) : AnalyticsEvent {

    // Доступный способ оплаты
    sealed class PaymentMethod {
        /**
         * The constant's name is logged as the "id" value, so NEW_CARD is sent as "NEW_CARD" and
         * renaming a constant changes the logged data.
         */
        protected enum class PaymentMethodType {
            PLUS_CARD,
            CARD_ID,
            SBP,
            NEW_CARD,
        }

        /** номер и тип способа, которые используются для построения id и метод, который их добавляет */
        protected abstract val numberInList: Int
        /**
         * Each subclass supplies this value. mainArgs reads it only when wrapArgs is called, after
         * the subclass has finished initializing.
         */
        protected abstract val type: PaymentMethodType

        /**
         * Returns an array rather than a map so that subclasses can spread it into mapOf with
         * other pairs. For example, Sbp(3) yields id=SBP and number=3.
         */
        protected fun mainArgs() = arrayOf(
            "id" to type.name,
            "number" to numberInList.toString(),
        )

        /** метод, который раскладывает все нужные аругменты для ивента в мапу */
        abstract fun wrapArgs(): Map<String, String>

        //  Плюс
        data class PlusCard(override val numberInList: Int = 1) : PaymentMethod() {
            // PlusCard defaults to position 1 and reports only id and number.
            override val type = PaymentMethodType.PLUS_CARD

            override fun wrapArgs(): Map<String, String> = mapOf(
                *mainArgs(),
            )
        }

        // Карта
        data class Card(
            override val numberInList: Int,
            private val issuer: String,
            private val system: String,
            private val isDisabled: Boolean,
            private val yaBankInfo: YaBankInfo,
        ) : PaymentMethod() {

            /**
             * A card whose bank info has isPlus reports the same id as PlusCard, otherwise
             * CARD_ID. The other bank flags never affect the id.
             */
            override val type = if (yaBankInfo.isPlus) PaymentMethodType.PLUS_CARD else PaymentMethodType.CARD_ID

            /**
             * Each flag is logged as "true" or "false" under camelCase keys, unlike the snake_case
             * keys used by the events.
             */
            private fun buildYaBankArgs(bankInfo: YaBankInfo) = arrayOf(
                "isYabank" to bankInfo.isYaBank.toString(),
                "isPlus" to bankInfo.isPlus.toString(),
                "isSplit" to bankInfo.isSplit.toString(),
                "isPro" to bankInfo.isPro.toString(),
                "isOwner" to bankInfo.isOwner.toString(),
            )

            /**
             * The result holds id, number, the five bank flags, issuer, system and disable, which
             * makes ten distinct keys. Because none repeat, no later pair in mapOf overwrites an
             * earlier one.
             */
            override fun wrapArgs(): Map<String, String> = mapOf(
                *mainArgs(),
                *buildYaBankArgs(yaBankInfo),
                "issuer" to issuer,
                "system" to system,
                "disable" to isDisabled.toString(),
            )
        }

        // СБП
        data class Sbp(override val numberInList: Int) : PaymentMethod() {
            override val type: PaymentMethodType = PaymentMethodType.SBP

            override fun wrapArgs(): Map<String, String> = mapOf(
                *mainArgs()
            )
        }

        // новая карта
        data class NewCard(override val numberInList: Int) : PaymentMethod() {
            /**
             * A new card entry carries only its id and position, with no card details.
             */
            override val type: PaymentMethodType = PaymentMethodType.NEW_CARD

            override fun wrapArgs(): Map<String, String> = mapOf(
                *mainArgs()
            )
        }

        // инфо по Я банку
        class YaBankInfo(
            val isPlus: Boolean,
            val isPro: Boolean,
            val isSplit: Boolean,
            val isYaBank: Boolean,
            val isOwner: Boolean
        )

        private companion object
    }

    // СПЛИТ может быть обычный и кредлим
    class SplitPlan(private val name: String, private val isCredlim: Boolean) {
        /**
         * The plan type comes from the flag: isCredlim true gives "credlim" and false gives
         * "split". The name is passed through unchanged.
         */
        fun wrapArgs() = mapOf(
            "name" to name,
            "plan_type" to if (isCredlim) "credlim" else "split"
        )
    }

    /** Включение/выключение тоггла сплита
     */
    class ToggleSplitEvent(
        isEnabled: Boolean? = null,
        default: Boolean? = null,
    ) : PaymentMethodEvent(
        name = "payment_methods_toggle_split",
        description = "Cобытие включения/выключания тоггла сплита",
        additionalParams = buildMap {
            /**
             * Each flag is stored only when it is non-null. ToggleSplitEvent() with no arguments
             * therefore sends an empty map, and isEnabled=true with default=null sends only
             * is_enabled=true.
             */
            if (isEnabled != null) { put("is_enabled", isEnabled.toString()) }
            if (default != null) { put("default", default.toString()) }
        }
    )

    /**
    Выбранный план сплита
     */
    class SelectSplitEvent(
        plan: SplitPlan,
        selectType: SplitSelectType
    ) : PaymentMethodEvent(
        name = "payment_methods_select_split",
        description = "Какой план сплита выбран пользователем / по дефолту",
        additionalParams = mutableMapOf("type" to selectType.selectTypeKey).apply { putAll(plan.wrapArgs()) },
    ) {
        // The logged "type" value is selectTypeKey, not the constant name. The plan's name and
        // plan_type keys are added after "type" and do not clash with it.
        enum class SplitSelectType(val selectTypeKey: String) {
            DEFAULT("default"),
            USER_SELECTED("user_selected")
        }
    }

    /** Доступный план
    Что: какие планы сплита доступны пользователю
     */
    class SplitPlansEvent(
        plans: List<SplitPlan>
    ) : PaymentMethodEvent(
        name = "payment_methods_split_plans",
        description = "Какие планы сплита доступны",
        additionalParamsComplex = buildParam {
            /**
             * The plans are numbered from zero, so the first plan gets number=0.
             */
            appendArray("plans") {
                // With +, the right-hand map wins on a key clash. That cannot happen here, because
                // wrapArgs yields only name and plan_type.
                plans.mapIndexed { i: Int, plan: SplitPlan ->
                    (plan.wrapArgs() + mapOf("number" to i.toString())).toObject()
                }
            }
        }
    )

    /**
     * Доступен ли сплит
    Что: доступен ли сплит и есть ли кредлим
     */
    class SplitAvailableEvent(
        isAvailable: Boolean,
        isCredlimAvailable: Boolean
    ) : PaymentMethodEvent(
        name = "payment_methods_split_available",
        description = "Доступен ли сплит",
        additionalParams = mapOf(
            "available" to isAvailable.toString(),
            "credlim_available" to isCredlimAvailable.toString()
        )
    )



    /**
     * Список доступных способов оплаты
     */
    class PaymentMethodsListEvent(
        orderList: List<PaymentMethod>
    ) : PaymentMethodEvent(
        name = "payment_methods_list",
        description = "Доступные способы оплаты",
        additionalParamsComplex = buildParam {
            // Methods are mapped in orderList order, and each position comes from the method's own
            // numberInList, not from its index in the list.
            appendArray("payment_methods") {
                orderList.map { it.wrapArgs().toObject() }
            }
        }
    )

    /** Выбранный способ оплаты
    Что: информация о выбранного способа оплаты
     */
    class SelectedMethodEvent(
        method: PaymentMethod,
        selectedByUser: Boolean
    ) : PaymentMethodEvent(
        name = "payment_methods_selected",
        description = "Выбранный способ оплаты",
        additionalParamsComplex = buildParam {
            // The selection flag is sent as a string. The method object uses the same wrapArgs as
            // the list event, so both events describe a method with the same keys.
            string("selected_by_user", selectedByUser.toString())
            appendObject("payment_method") {
                method.wrapArgs().toObject()
            }
        }
    )

}
