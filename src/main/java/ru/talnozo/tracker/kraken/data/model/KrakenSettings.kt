/*
 * Holds a project id plus optional user identifiers and turns them into a JSON string. Builder
 * collects the values, hashing email and phone with SHA-256 before storing them, and build()
 * copies them into an immutable instance. toMappedJsonString then puts each field under the same
 * key that its SerializedName annotation gives, so Gson output and the manual map agree on names.
 */
package ru.talnozo.tracker.kraken.data.model

import com.google.gson.annotations.SerializedName
import ru.talnozo.tracker.kraken.common.extension.addIfNonNullValue
import ru.talnozo.tracker.kraken.common.extension.toHexString
import ru.talnozo.tracker.kraken.common.extension.toJsonString
import ru.talnozo.tracker.kraken.log.Logger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

data class KrakenSettings(
    @SerializedName("project_id") val projectId: String,
    @SerializedName("auth_uid") val userId: String? = null,
    @SerializedName("publisher_uid") val publisherId: String? = null,
    @SerializedName("publisher_uid_scope") val publisherScope: String? = null,
    @SerializedName("phone_hash") val phoneSha256Hash: String? = null,
    @SerializedName("email_hash") val emailSha256Hash: String? = null
) {
    /**
     * The keys here repeat the SerializedName values above, so renaming one means changing both
     * places.
     */
    fun toMappedJsonString(): String {
        val jsonMap = mutableMapOf<String, String>()
        jsonMap.addIfNonNullValue("project_id", projectId)
        jsonMap.addIfNonNullValue("auth_uid", userId)
        jsonMap.addIfNonNullValue("publisher_uid", publisherId)
        jsonMap.addIfNonNullValue("publisher_uid_scope", publisherScope)
        jsonMap.addIfNonNullValue("phone_hash", phoneSha256Hash)
        jsonMap.addIfNonNullValue("email_hash", emailSha256Hash)
        return jsonMap.toJsonString()
    }

    class Builder(protected val projectId: String) {
        protected var activityAutoTrackingEnabled: Boolean? = null
        protected var userId: String? = null
        protected var publisherId: String? = null
        protected var publisherScope: String? = null
        protected var phoneSha256Hash: String? = null
        protected var emailSha256Hash: String? = null

        /**
         * Null or blank input gives an empty string rather than a hash, so email(" ") stores ""
         * while a setter that was never called leaves null. If MessageDigest fails, the error is
         * logged and null is returned.
         */
        private fun getSha256(originalString: String?): String? {
            return when {
                originalString.isNullOrBlank() -> ""
                else -> try {
                    val digest = MessageDigest.getInstance("SHA-256")
                    digest.digest(originalString.toByteArray(StandardCharsets.UTF_8)).toHexString()
                } catch (e: Exception) {
                    Logger.log("KrakenSettings.getSha256(): error = $e")
                    e.printStackTrace()
                    null
                }
            }
        }

        /**
         * Each setter returns the builder for chaining, and calling one twice keeps only the last
         * value.
         */
        fun email(email: String) = apply { emailSha256Hash = getSha256(email) }
        fun phone(phone: String) = apply { phoneSha256Hash = getSha256(phone) }
        fun publisherId(publisherIdValue: String) = apply { publisherId = publisherIdValue }
        fun publisherScope(publisherScopeValue: String) = apply { publisherScope = publisherScopeValue }
        fun userId(userIdValue: String) = apply { userId = userIdValue }

        /**
         * The arguments are positional and must follow the constructor order, in which phone comes
         * before email.
         */
        fun build() =
            KrakenSettings(projectId, userId, publisherId, publisherScope, phoneSha256Hash, emailSha256Hash)
    }
}
