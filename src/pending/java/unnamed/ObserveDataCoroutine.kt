/*
 * Loads the small profile image into the fragment's image view on each call.
 */
package unnamed

class ObserveDataCoroutine(val fragment: AllCardMultiFragment) {
    suspend operator fun invoke(value: Any?){
        ProfileImageHelper.loadProfileImage(ProfileStatusSize.SMALL,fragment.binding.profileImageView,true)
    }
}
