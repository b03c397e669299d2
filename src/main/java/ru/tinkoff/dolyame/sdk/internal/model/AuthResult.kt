/*
 * Holds an authorization outcome as a success flag and optional error text, with equality and
 * hashing over both fields.
 */
package ru.tinkoff.dolyame.sdk.internal.model

internal class AuthResult (val error: String?, val isSuccess: Boolean) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AuthResult) return false
		if (isSuccess != other.isSuccess) return false
		if (error != other.error) return false
		return true
	}

	override fun hashCode(): Int {
		// A failed result with a null error hashes to 1237 * 31 + 0 = 38347.
		val result = isSuccess.hashCode() * 31
		return result + (error?.hashCode() ?: 0)
	}

	override fun toString(): String = "AuthResult(isSuccess=$isSuccess, error=$error)"
}
