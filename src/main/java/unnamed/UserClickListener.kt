package unnamed

import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity

/** A user tapped on a people-around page: the view model sends the user's idx out for the fragment to open that profile. */
class UserClickListener(private val viewModel: PeopleAroundViewModel) : (Int, PeopleAroundEntity.User) -> Unit {
    override fun invoke(checkinIdx: Int, user: PeopleAroundEntity.User) {
        viewModel.openUserProfile(user.idx)
    }
}
