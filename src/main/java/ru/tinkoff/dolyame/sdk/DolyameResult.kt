package ru.tinkoff.dolyame.sdk

/**
 * Result of various actions within DolyameSDK. Distinguishes a [Success] and [Failure] cases of a purchase.
 * Also contains a [Dismiss] type for handling the window dismissal.
 */
sealed interface DolyameResult {

  /**
   * Means the window was closed. It could be a user taping any close window buttons
   * before purchasing was finished.
   */
  object Dismiss : DolyameResult

  /**
   * Means the purchasing was successfully ended.
   */
  object Success : DolyameResult

  /**
   * Means unexpected error happened. Nested [exception] parameter, if present, will help to understand the exact error.
   */
  data class Failure(val exception: Throwable? = null) : DolyameResult
}
