package unnamed

/** Error carrying a code, a message and optional details reported over a channel. */
class ApiError (
    val code: String,
    override val message: String?,
    val details: Any?
) : Throwable()
