/*
 * Adds an interest for the profile's user through the repository and reports the outcome. On
 * success it logs an analytics event, marks only the entry with the matching interestId as
 * selected in state, then emits AddInterestSuccess; on failure it emits AddInterestFail and leaves
 * state unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.update

private suspend fun ProfileViewModel2.addInterest(interest: InterestItem) {
    repository.addInterest(userIdx, interest.interestId, interest.interestName, interest.interestIcon)
            .onSuccess {
                AnalyticsLogger.logEventWithEmptyBundle(tracker, "other_profile_keyword_add_alert_yes")
                state.update {
                    it.copy(interests = it.interests.map { item ->
                        if (item.interestId == interest.interestId) {
                            item.copy(selected = true)
                        } else {
                            item
                        }
                    })
                }
                eventChannel.emit(UiEffect.AddInterestSuccess)
            }
            .onFailure {
                eventChannel.emit(UiEffect.AddInterestFail)
            }
}
