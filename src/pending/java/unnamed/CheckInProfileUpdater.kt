package unnamed

import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.checkin.CheckInOpenProfile
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity
import kotlinx.coroutines.launch

/**
 * Marks the matching user of the matching check-in as opened in the
 * search UI state of a PeopleAroundViewModel, then launches a follow-up
 * update for that user.
 *
 * @param viewModel The [PeopleAroundViewModel] instance to manage people in.
 * @param checkinIndex The check-in idx used to locate the result in the search results.
 * @param userIndex The idx of the user within that check-in's users.
 * @param user The [PeopleAroundEntity.User] passed on to the follow-up update.
 */
class CheckInProfileUpdater(
    val viewModel: PeopleAroundViewModel,
    val checkinIndex: Int,
    val userIndex: Int,
    val user: PeopleAroundEntity.User
) : Function1<CheckInOpenProfile, Unit> {

    /**
     * Sets showCloset on one user in one check-in's page, then reports that user as opened.
     */
    override fun invoke(
        checkInOpenProfile: CheckInOpenProfile
    ) {
        with(viewModel) {

            searchUiState.apply {
                var currentState: PeopleAroundUiState
                // Compare-and-set loop: a new state is built from the latest snapshot and retried
                // whenever another writer changed it in between, so no concurrent update is lost.
                do {

                    currentState = value // get the current state

                } while ( // keep trying to update the state until the
                    // currently existing state hasn't been changed
                    !compareAndSet(
                        expect = currentState,
                        update = currentState.copy(
                            pages = currentState.pages.map { pageResult ->
                                // update the page result if it matches the specified check-in index
                                if (pageResult.checkinIdx == checkinIndex) pageResult.copy(users = pageResult.users.map { user ->
                                    // update the user if it matches the specified user index
                                    if (user.idx == userIndex) user.copy(showCloset = true) else user
                                    // return the updated user
                                }) else pageResult // return the updated page result
                            }
                        )
                    )
                )

            }

            // This is launched only after the state update has succeeded, and it receives the
            // constructor's user, not the copied one.
            viewModelScope.launch {
                onProfileOpened(user)
            }
        }
    }
}
