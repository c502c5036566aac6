package unnamed

/** The photo screen's flags: no photo chosen yet, and a submit running. */
data class ProfilePhotoState(val isEmpty: Boolean, val isSubmitting: Boolean)
