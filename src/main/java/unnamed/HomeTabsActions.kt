package unnamed

import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo

/** Whether the signed-in account is paused, as the last loaded profile info (UserRepository) says. */
val PreferenceManager.isPaused: Boolean
    get() = (getObject(ProfileUserInfo::class.java, "profile_user_info") as ProfileUserInfo?)?.paused == true

/** A tap on the pause banner releases the account, as the banner's own button does (bindAccountBlock). */
fun HomeTabsBinding.onReleaseAccountButtonClicked() {
    accountPauseView.onReleaseAccountButtonClicked?.invoke()
}

/** The profile picture in the home tab's top bar opens the main screen's drawer. */
fun HomeTabsFragment.openProfile() {
    (requireActivity() as? MainDrawerController)?.openDrawer()
}
