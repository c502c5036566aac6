package unnamed

/** Which of a profile's verifications passed: Facebook, real name, workplace. */
data class VerificationStatus(val facebook: Boolean = false, val name: Boolean = false, val company: Boolean = false)
