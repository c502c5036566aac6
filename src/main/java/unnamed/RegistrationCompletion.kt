package unnamed

import com.norlanor.dorvalia.preference.RegistrationCache

/**
 * Marks the sign-up done: the answers kept between its steps are dropped, and only the login type
 * stays, so that the next login can still tell which type this account was made with.
 */
fun PreferenceManager.completeRegistration() {
    put(RegistrationCache().apply { snsType = getRegistrationCache().snsType })
}
