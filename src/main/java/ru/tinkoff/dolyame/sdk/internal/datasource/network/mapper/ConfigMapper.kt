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

    fun toConfig(remote: ConfigRemote): ConfigImpl {
        // pendingScreen must hold an entry whose partnersFlow equals remote.partnerFlow. Otherwise
        // first throws NoSuchElementException and the whole mapping fails. partnersFlow is always
        // Pay and limitInfo is always empty; neither is read from remote. The phone, name and
        // email patterns are passed on as strings. Each rejection text's buttons are optional and
        // map to null when absent.
        return ConfigImpl(
            validationPhoneRegexp = remote.validation.phoneNumber.regexp, //todo: можно хранить уже регекспом
            validationNameRegexp = remote.validation.name.regexp,
            validationEmailRegexp = remote.validation.email.regexp,
            dolyameClientId = remote.clientId,
            dolyameClientIdTest = remote.clientIdTest,
            storeName = remote.storeName,
            storeIconUrl = remote.storeIconUrl,
            partnerColor = remote.partnerColor?.takeIf { it.isNotBlank() }?.let {
                try {
                    // A leading "#" is optional, so "1A2B3C" is parsed as "#1A2B3C".
                    Color.parseColor(if (it.startsWith("#")) it else "#$it")
                } catch (e: Exception) {
                    // An unparsable colour gives a null partnerColor instead of failing the whole
                    // config.
                    null
                }
            },
            isApplePayAvailable = remote.isApplePayAvailable,
            isGooglePayAvailable = remote.isGooglePayAvailable,
            isSdkAvailable = remote.isSdkAvailable,
            isSuccessScreenNeed = remote.isSuccessScreenNeed,
            isPendingScreenNeed = remote.isPendingScreenNeed,
            contractUrl = remote.contractUrl,
            supportUrl = remote.supportChatUrl,
            iconsPath = remote.iconsUrl,
            cardsIconsPath = remote.cardIconsUrl,
            installmentMainButtonText = remote.installDolyameMainButton,
            merchantId = remote.merchantId,
            dolyameUrl = remote.dolyameUrl,
            rejectionInfo = remote.rejectionTexts.map { state ->
                RejectionInfo(
                    cancelReasonCode = state.code,
                    title = state.title,
                    text = state.text,
                    additionalInformation = state.addInfo,
                    primaryButtonInfo = state.primaryButton?.let { ButtonInfoMapper.toButton(it) },
                    secondaryButtonInfo = state.secondaryButton?.let { ButtonInfoMapper.toButton(it) }
                )
            },
            isExpDateValidationAvailable = remote.isExpDateValidationAvailable,
            partnersFlow = PartnersFlow.Pay,
            limitInfo = LimitFaq(
                LimitInfo = ShortInfo(),
                question = Question(
                    items = listOf()
                )
            ),
            pendingScreenInfo = remote.pendingScreen.first { it.partnersFlow == remote.partnerFlow }.let { configPendingScreenRemote ->
                PendingScreenInfo(
                    title = configPendingScreenRemote.title,
                    text = configPendingScreenRemote.text,
                    iconFile = configPendingScreenRemote.iconName
                )
            },
            advancedLoggingIds = remote.advancedLoggingIds.orEmpty(),
            webViewUrlWhitelist = remote.webViewUrlWhitelist
        )
    }

}
