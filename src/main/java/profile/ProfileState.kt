package profile

/** Where the sign-up profile's request stands: [NOT_SENT], [SIGNED_UP] or [FAILED]. */
data class ProfileState(val status: Int) {
    companion object {
        const val NOT_SENT = 0
        const val SIGNED_UP = 1
        const val FAILED = 2
    }
}
