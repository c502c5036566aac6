/*
 * Checks the nickname: successful responses become search results, exceptions become search
 * errors, and unsuccessful responses emit nothing.
 */
package unnamed

internal suspend fun PeopleAroundViewModel.fetchCheckInMode(userId: String) {

    resourceProvider.checkNickname(userId)
        .also { it.getOrNull()?.also { if (it.isSuccessful) searchResultEvents.emit(it) } }
        .also { it.exceptionOrNull()?.also { searchErrorEvents.emit(it) } }
}
