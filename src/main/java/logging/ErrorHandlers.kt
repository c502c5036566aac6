package logging

/** Error handlers of fire-and-forget Rx calls. */
object ErrorHandlers {
    /** Drops the error, as unnamed.ErrorConsumer does: a failed log call changes nothing. */
    @JvmField
    val ErrorConsumer: (Throwable) -> Unit = { }
}
