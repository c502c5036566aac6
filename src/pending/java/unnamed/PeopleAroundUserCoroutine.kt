/*
 * Emits the given user's idx to toastEvents; no other field of the user is used.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity

suspend fun PeopleAroundViewModel.emitUserIdx(user: PeopleAroundEntity.User) {
    toastEvents.emit(user.idx)
}
