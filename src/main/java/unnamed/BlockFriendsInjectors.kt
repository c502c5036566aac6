/*
 * These static setters each store one dependency in a field of BlockFriendsMainActivity. The
 * method names do not match the fields they fill.
 */
package unnamed

import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity

/** Fills the block-acquaintances screen's own fields (ActivityComponent calls these). */
object BlockFriendsInjectors {
    @JvmStatic
    fun injectLoginHomeRepository(activity: BlockFriendsMainActivity, repository: LoginHomeRepository) {
        // A LoginHomeRepository is stored in the phoneNumberAuthenticationHelper field.
        activity.phoneNumberAuthenticationHelper = repository
    }

    @JvmStatic
    fun injectSearchRepository(activity: BlockFriendsMainActivity, repository: SettingRepository) {
        activity.settingRepository = repository
    }

    @JvmStatic
    fun injectChatRepository(activity: BlockFriendsMainActivity, repository: UserApi) {
        // The UserApi goes into userRxRepository.
        activity.userRxRepository = repository
    }
}
