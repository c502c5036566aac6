package unnamed

/** The confirm button of the check-in consent dialog. */
fun interface AgreeListener {
    fun onAgree()
}

/** The decline button of the check-in consent dialog. */
fun interface DeniedListener {
    fun onDenied()
}
