/*
 * Fetches profile data from the holder's repository and either folds it into the shared screen
 * state or emits a UI event. On success, a single state update copies the current state with the
 * fetched fields: photos are mapped to image info, two detail entries are picked by index, and
 * blocked photos are hidden when a stored hash matches them. On failure, an API error becomes a
 * message event and any other error becomes a network-error event.
 */
package com.norlanor.presenter.myprofile

import kotlinx.coroutines.flow.update
import unnamed.ApiErrorException
import unnamed.ProfileImageInfo
import unnamed.StateFlowHolder

class FetchMyProfileDataCoroutine(private val viewModel: StateFlowHolder) {
    suspend fun run() {
        val result = viewModel.repository.getMyProfile()
        result.onSuccess { data ->
            viewModel.state.update { current ->
                val rate = (data.completeness / 100f)
                // Each find takes the first detail entry with that idx, or null if there is none.
                // The idx 2 entry is stored as character and the idx 5 entry as idealType.
                val idealTypeInfo = data.detailInfos.find {
                    it.idx == 2
                }
                val careerInfo = data.detailInfos.find {
                    it.idx == 5
                }
                current.copy(
                    completeRate = rate,
                    verifiedList = data.verifiedList,
                    warnings = data.warnings,
                    selfIntroduction = data.selfIntroduction,
                    profileImages = data.photos.map {
                        // Status 1 marks a photo dark and status 2 marks it under review; any
                        // other status leaves both flags false.
                        ProfileImageInfo(
                            name = it.name,
                            url = it.url,
                            isDark = it.status == 1,
                            isReviewing = it.status == 2
                        )
                    },
                    // Blocked photos stay hidden while they match the list the user chose to ignore
                    blockedImages = run {
                        // The preference defaults to 0 when it has never been written. It is
                        // compared with the hash code of the current blocked-photo collection, so
                        // once that collection changes, the photos show again unless the hashes
                        // happen to match.
                        val ignoreNum =
                            viewModel.config.getPreferences().getInt("ignore_blocked_images", 0)
                        val currentNum = data.blockedPhotos.hashCode()
                        if (ignoreNum == currentNum) {
                            listOf()
                        } else {
                            data.blockedPhotos
                        }
                    },
                    basicInfo = data.baseInfos,
                    photoBookCount = data.photoBookCount,
                    photoBooks = data.photoBooks.map { it.url },
                    csChatUrl = data.csChatUrl,
                    character = idealTypeInfo,
                    idealType = careerInfo,
                    interest = data.keywords
                )
            }
        }.onFailure { e ->
            when (e) {
                is ApiErrorException -> {
                    // API errors carry their own text to show; any other exception falls through
                    // to the generic NetworkError event.
                    viewModel.events.emit(ProfileUiEvent.Message(e.errorMessage))
                }
                else -> {
                    viewModel.events.emit(ProfileUiEvent.NetworkError)
                }
            }
        }
    }
}
