/*
 * Builds the internal configuration from the server config. Most fields are copied straight
 * across, the partner colour is parsed into a colour int, and rejection texts and their buttons
 * are converted through ButtonInfoMapper. The pending screen matching the server's partner flow is
 * selected. A few fields are set to fixed values instead of being read from the response.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.mapper

import android.graphics.Color
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response.ConfigRemote
import ru.tinkoff.dolyame.sdk.internal.model.ConfigImpl
import ru.tinkoff.dolyame.sdk.internal.model.LimitFaq
import ru.tinkoff.dolyame.sdk.internal.model.PartnersFlow
import ru.tinkoff.dolyame.sdk.internal.model.PendingScreenInfo
import ru.tinkoff.dolyame.sdk.internal.model.Question
import ru.tinkoff.dolyame.sdk.internal.model.RejectionInfo
import ru.tinkoff.dolyame.sdk.internal.model.ShortInfo

internal object ConfigMapper {

    /**
     * Throws NoSuchElementException when no pendingScreen entry has a partnersFlow equal to
     * remote.partnerFlow, because first is called without a fallback.
     */
    fun toConfig(remote: ConfigRemote): ConfigImpl {
        // Whatever the server sends, partnersFlow is set to Pay and the limit FAQ is disabled,
        // with an empty ShortInfo and no questions. The pending screen, however, is still chosen
        // by the server's partnerFlow. advancedLoggingIds falls back to an empty list, and each
        // rejection text's optional buttons stay null when absent.
        return ConfigImpl(
            phoneNumberRegex = remote.validation.phoneNumber.regexp, //todo: можно хранить уже регекспом
            nameRegex = remote.validation.name.regexp,
            emailRegex = remote.validation.email.regexp,
            clientId = remote.clientId,
            clientIdTest = remote.clientIdTest,
            storeName = remote.storeName,
            storeIconUrl = remote.storeIconUrl,
            partnerColor = remote.partnerColor?.takeIf { it.isNotBlank() }?.let {
                // Colours may arrive with or without a leading hash, so "FF8800" becomes "#FF8800"
                // before parsing. A null or blank value skips parsing and leaves partnerColor
                // null.
                try {
                    Color.parseColor(if (it.startsWith("#")) it else "#$it")
                } catch (e: Exception) {
                    // parseColor throws IllegalArgumentException for text it cannot read. Catching
                    // it leaves partnerColor null instead of failing the whole config.
                    null
                }
            },
            isApplePayAvailable = remote.isApplePayAvailable,
            isGooglePayAvailable = remote.isGooglePayAvailable,
            isSdkAvailable = remote.isSdkAvailable,
            isNeedSuccessScreen = remote.isSuccessScreenNeed,
            isPendingScreenNeed = remote.isPendingScreenNeed,
            contractUrl = remote.contractUrl,
            supportChatUrl = remote.supportChatUrl,
            iconsUrl = remote.iconsUrl,
            cardIconsUrl = remote.cardIconsUrl,
            installDolyameMainButton = remote.installDolyameMainButton,
            merchantId = remote.merchantId,
            dolyameUrl = remote.dolyameUrl,
            rejectionTexts = remote.rejectionTexts.map { state ->
                RejectionInfo(
                    code = state.code,
                    title = state.title,
                    text = state.text,
                    addInfo = state.addInfo,
                    primaryButton = state.primaryButton?.let { ButtonInfoMapper.toButton(it) },
                    secondaryButton = state.secondaryButton?.let { ButtonInfoMapper.toButton(it) }
                )
            },
            isExpDateValidationAvailable = remote.isExpDateValidationAvailable,
            partnersFlow = PartnersFlow.Pay,
            isLimitFaqAvailable = false,
            limitFaq = LimitFaq(
                shortInfo = ShortInfo(),
                questions = Question(
                    items = listOf()
                )
            ),
            pendingScreenInfo = remote.pendingScreen.first { it.partnersFlow == remote.partnerFlow }.let { configPendingScreenRemote ->
                PendingScreenInfo(
                    title = configPendingScreenRemote.title,
                    text = configPendingScreenRemote.text,
                    iconName = configPendingScreenRemote.iconName
                )
            },
            advancedLoggingIds = remote.advancedLoggingIds.orEmpty(),
            webViewUrlWhitelist = remote.webViewUrlWhitelist
        )
    }

}
