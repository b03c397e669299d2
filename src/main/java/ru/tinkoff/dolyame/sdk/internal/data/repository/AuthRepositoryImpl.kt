/*
 * Runs the phone sign-in flow for the purchase: registerLink creates a PKCE pair, sends the
 * challenge and keeps the verifier, and exchangeCode later sends that verifier with the returned
 * code to get tokens. Tokens are saved through SessionStorage, together with the purchase client
 * ID, the phone and the demo flag, and refreshToken rewrites them in place. updateToken wraps
 * refreshToken with retries, and isCredentialsMatching checks the saved session against the
 * current purchase. Network failures are logged and turned into results rather than thrown.
 */
package ru.tinkoff.dolyame.sdk.internal.data.repository

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import ru.tinkoff.dolyame.sdk.internal.common.project.PkceGenerator
import ru.tinkoff.dolyame.sdk.internal.core.logger.events.TokenRefreshEvent
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger
import ru.tinkoff.dolyame.sdk.internal.core.system.device.DeviceIdHolder
import ru.tinkoff.dolyame.sdk.internal.core.system.version.AppVersionInfo
import ru.tinkoff.dolyame.sdk.internal.data.datasource.AuthDataSource
import ru.tinkoff.dolyame.sdk.internal.data.datasource.SessionStorage
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.DolyamePurchaseDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.InMemoryPhoneSource
import ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource.RegisterLinkDataSource
import ru.tinkoff.dolyame.sdk.internal.domain.repository.AuthRepository
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository
import ru.tinkoff.dolyame.sdk.internal.domain.repository.FingerprintRepository
import ru.tinkoff.dolyame.sdk.internal.model.AuthResult
import ru.tinkoff.dolyame.sdk.internal.model.UserCredentials
import ru.tinkoff.dolyame.sdk.internal.model.exception.SsoErrorException
import ru.tinkoff.dolyame.sdk.internal.model.exception.SsoFailureException

/**
 * Implementation of [AuthRepository]
 *
 * Used to communicate with package's backend
 */
internal class AuthRepositoryImpl(
    private val registerLinkDataSource: RegisterLinkDataSource,
    private val authDataSource: AuthDataSource,
    private val dolyamePurchaseDataSource: DolyamePurchaseDataSource,
    private val configRepository: ConfigRepository,
    private val temporaryPhoneDataSource: InMemoryPhoneSource,
    private val credentialsDataSource: SessionStorage,
    private val fingerprintRepository: FingerprintRepository,
    private val versionProvider: AppVersionInfo,
    private val logger: Logger
) : AuthRepository {

    /**
     * PKCE verifier from the latest registerLink call; exchangeCode needs it, so registerLink must
     * run first on this instance.
     */
    private var codeVerifier: String? = null

    /**
     * Recomputed on every access. Demo purchases use the config's test client id and others its client id.
     */
    private val clientId: String
        get() {
            // Reads the local config through the ConfigRepositoryImpl handler.
            val config = (configRepository as ConfigRepositoryImpl).localConfigHandler.getConfig()
            // The demo flag comes from the current purchase, so the client ID can change between
            // calls if the purchase changes.
            return if (dolyamePurchaseDataSource.getPurchase().isDemoFlow) {
                config.clientIdTest
            } else {
                config.clientId
            }
        }

    override suspend fun exchangeCode(code: String, ssoSession: String): AuthResult {
        val purchaseContext = dolyamePurchaseDataSource.getPurchase()
        // Read once here so the same client ID is used for the whole exchange.
        val clientId = clientId
        return try {
            val purchaseId = purchaseContext.clientInfo.id
            // A missing verifier throws IllegalStateException, which the general catch below turns
            // into AuthResult(null, false).
            val codeVerifier =
                codeVerifier
                    ?: error("Code verifier must not be initialized at that moment")

            val tokenResponse = authDataSource.exchangeCode(
                clientId = clientId,
                ssoSession = ssoSession,
                codeVerifier = codeVerifier,
                code = code
            )

            // The phone is read only after the token call succeeds; if it is null, the new tokens
            // are dropped and nothing is saved.
            val phone = temporaryPhoneDataSource.phone
                .get() ?: error("Phone can't be null here")

            // Expiry is stored as an absolute time: expiresIn 3600 saved at time T gives T +
            // 3,600,000 ms.
            credentialsDataSource.setSession(
                UserCredentials(
                    userId = purchaseId,
                    ssoId = tokenResponse.ssoId,
                    phone = phone,
                    refreshToken = tokenResponse.refreshToken,
                    idToken = tokenResponse.idToken,
                    accessToken = tokenResponse.accessToken,
                    expiresAt = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(
                        tokenResponse.expiresIn.toLong()
                    ),
                    isDemoCredentials = dolyamePurchaseDataSource.getPurchase().isDemoFlow
                )
            )

            AuthResult(null, true)
        } catch (ssoException: SsoFailureException) {
            this.logger.logException(
                "sso",
                message = "SSO exception while exchanging code to token, /auth/token",
                ssoException
            )
            AuthResult(ssoException.ssoError?.error, false)
        } catch (exception: Exception) {
            this.logger.logException(
                "sso",
                message = "Exception while exchanging code to token, /auth/token",
                exception
            )
            AuthResult(null, false)
        }
    }

    /**
     * Failures are only logged, so callers cannot tell whether the server-side logout succeeded.
     */
    override suspend fun logout(token: String) {
        try {
            authDataSource.logout(token)
        } catch (failure: Throwable) {
            this.logger.logException(
                "sso",
                message = "Exception on logout, /auth/logout",
                failure
            )
        }
    }

    override suspend fun registerLink(phone: String): Result<String> {
        // Each call makes a new pair, the challenge first and the verifier second, and replaces
        // any earlier verifier.
        val codeParams = PkceGenerator.generatePkce()
        val codeChallenge = codeParams.first
        this.codeVerifier = codeParams.second
        // Keeps digits only: "8 (912) 345-67-89" becomes "+89123456789".
        val phoneValue = "+" + phone.filter { it.isDigit() }

        return try {
            registerLinkDataSource.registerLink(
                version = versionProvider.packageInfo.versionName.orEmpty(),
                codeChallenge = codeChallenge,
                phone = phoneValue,
                clientId = clientId,
                deviceId = DeviceIdHolder.deviceId
                    ?: throw IllegalStateException("You should call initialize first!")
            ).let { Result.success(it) }
        } catch (failure: Throwable) {
            this.logger.logException(
                "sso",
                message = "Exception while registering link, /register_link",
                failure
            )
            Result.failure(failure)
        }
    }

    /**
     * Makes at most four refresh attempts, the first plus three retries, each one second apart.
     */
    override suspend fun updateToken(): Result<String> {
        var counter = 0
        var result = refreshToken()
        // Retries stop at once on SsoErrorException, such as when no session is saved.
        while (result.isFailure && counter < 3 && result.exceptionOrNull() !is SsoErrorException) {
            delay(DELAY_BETWEEN_RETRIES)
            result = refreshToken()
            counter++
        }
        if (result.isFailure) {
            // Any final failure is replaced by a new SsoErrorException, and the original exception
            // is not passed on.
            return Result.failure(SsoErrorException("Couldn't update token", null))
        }
        // The refresh event is logged only on success.
        this.logger.log(TokenRefreshEvent.INSTANCE)
        return result
    }

    override suspend fun refreshToken(): Result<String> {
        return try {
            val credentials = credentialsDataSource.getSession()
                ?: throw SsoErrorException("Empty credentials", null)
            val clientId = clientId
            val result = authDataSource.refreshToken(
                version = versionProvider.packageInfo.versionName.orEmpty(),
                clientId = clientId,
                refreshToken = credentials.refreshToken,
                deviceId = DeviceIdHolder.deviceId
                    ?: throw IllegalStateException("You should call initialize first!"),
                fingerprint = fingerprintRepository.deviceInfoJson
            )

            // User ID, SSO ID, phone and demo flag are kept from the saved session; only the
            // tokens and expiry are replaced.
            credentialsDataSource.setSession(
                UserCredentials(
                    userId = credentials.userId,
                    ssoId = credentials.ssoId,
                    phone = credentials.phone,
                    refreshToken = result.refreshToken,
                    idToken = result.idToken,
                    accessToken = result.accessToken,
                    expiresAt = System.currentTimeMillis() +
                        TimeUnit.SECONDS.toMillis(result.expiresIn.toLong()),
                    isDemoCredentials = credentials.isDemoCredentials
                )
            )

            Result.success(result.accessToken)
        } catch (failure: Throwable) {
            this.logger.logException(
                "sso",
                message = "Exception while refreshing token, /auth/token",
                failure
            )
            Result.failure(failure)
        }
    }

    /**
     * True only when a session exists, its user ID equals the purchase client ID, and its demo
     * flag equals the purchase's. For example, demo credentials with a real purchase give false
     * even if the IDs match.
     */
    override fun isCredentialsMatching(): Boolean {
        val tokenData = credentialsDataSource.getSession() ?: return false
        val purchaseData = dolyamePurchaseDataSource.getPurchase()
        val purchaseId = purchaseData.clientInfo.id
        val tokenId = tokenData.userId
        val isNotSameSession = purchaseId != tokenId
        val isSameEnv = tokenData.isDemoCredentials == purchaseData.isDemoFlow
        return isSameEnv && !isNotSameSession
    }

    companion object {
        /**
         * Pause in milliseconds between refresh retries.
         */
        private const val DELAY_BETWEEN_RETRIES = 1000L
    }
}
