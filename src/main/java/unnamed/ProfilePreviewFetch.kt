/*
 * Loads the signed-in user's own profile from the view model's user repository and, on success,
 * copies it into the view model's state flow. Only the success branch is handled here, so on
 * failure the state is left as it was. The remote profile is reshaped into the screen's own types:
 * photos, verification flags, basic info, photo books, detail items and interests.
 */
package unnamed

import kotlinx.coroutines.flow.update

class ProfilePreviewFetch(private val viewModel: StateHolderViewModel) {
    suspend operator fun invoke() {
        // The update call applies the copy against the current state, so any state field not named
        // in the copy keeps its previous value.
        viewModel.userRepository.getMyProfile()
            .onSuccess { profile ->
                viewModel.stateFlow.update {
                    // Each photo gets true as its third argument, and workplace and college are
                    // each paired with true. Height gets a "cm" suffix, so 170 becomes "170cm".
                    // Detail infos whose selections are null or empty are dropped, so a null
                    // selection never reaches DetailItem.
                    it.copy(
                        userIdx = profile.userIdx,
                        photos = profile.photos.map { photo ->
                            Photo(photo.name, photo.url, true)
                        },
                        name = profile.baseInfos.nickname,
                        age = profile.baseInfos.age,
                        verification = VerificationStatus(
                            facebook = profile.verifiedList.facebook.isVerified,
                            name = profile.verifiedList.realname.isVerified,
                            company = profile.verifiedList.workplace.isVerified,
                        ),
                        location = profile.baseInfos.texts.location,
                        job = profile.baseInfos.job,
                        description = profile.selfIntroduction,
                        basicInfo = BasicInfo(
                            profile.baseInfos.workplace,
                            true,
                            profile.baseInfos.college,
                            true,
                            "${profile.baseInfos.height}cm",
                            profile.baseInfos.texts.bodyType,
                            profile.baseInfos.texts.style,
                            profile.baseInfos.texts.religion,
                            profile.baseInfos.mbti,
                            "",
                            profile.baseInfos.texts.smoking,
                            profile.baseInfos.texts.drinking,
                        ),
                        photoBookCount = profile.photoBookCount,
                        photoBooks = profile.photoBooks.map { it.url },
                        detailInfos = profile.detailInfos
                            .filter { it.selections.isNullOrEmpty().not() }
                            .map { DetailItem(it.title, it.selections.orEmpty()) },
                        interests = profile.keywords,
                    )
                }
            }
    }

}
