/*
 * Shows a list of Profile objects as letter cards. onCreateViewHolder inflates a
 * LayoutLetterBinding and builds a LetterViewHolder with the current showMedia and listener.
 * onBindViewHolder maps the profile at that position into a LetterUiState and assigns it to the
 * holder's state. Callers fill profiles and set showMedia directly, and the adapter itself sends
 * no change notifications.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.profile.Profile

class ProfileLetterAdapter(val listener: ReceiveMessageHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val profiles = ArrayList<Profile>()
    /**
     * Read when a holder is created and again on each bind, so a change reaches an existing
     * holder's showGoToDetail only when it is rebound.
     */
    var showMedia: Boolean = false

    override fun getItemCount(): Int = profiles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns a LetterViewHolder, so this cast holds for every
        // holder it made.
        holder as LetterViewHolder
        val item = profiles[position]
        with(holder) {
            // isFirstListen negates the stored flag, so it stays true until that flag is set. A
            // missing nickname becomes an empty string, and the nullable job, bodyTypeOnly, mbti
            // and compatibility URL fields default to empty strings.
            state.value = LetterUiState(
                userIdx = item.userIdx,
                remainDays = item.relation.interestInfo.remainDay,
                photos = item.media.mediaItems.map {
                    // Each media item becomes one photo cell, in the same order.
                    PhotoCellEntity(
                        name = it.name,
                        photoUrl = it.photoUrl,
                        isOpened = it.isOpened,
                    )
                },
                morePhotoCandy = item.media.moreMediaCandyCount,
                name = item.summary.nickname,
                age = item.summary.age,
                verification = VerificationStatus(
                    facebook = item.summary.facebookVerified,
                    name = item.summary.phoneVerified,
                    company = item.summary.workVerified,
                ),
                location = item.summary.location,
                job = item.summary.job,
                voices = item.wrappingData?.voiceData?.voiceList?.map {
                    // A missing wrappingData, voiceData or voiceList yields an empty voice list.
                    VoiceItem(
                        index = it.idx,
                        url = it.path,
                    )
                } ?: emptyList(),
                isFirstListen = configStorage.value.prefs.getBoolean(
                    "is_hear_user_profile_voice",
                    false
                ).not(),
                myNickname = userInfoStorage.value.prefs.getString("USER_INFO_NICKNAME", "").orEmpty(),
                message = item.relation.interestInfo.interestMessage,
                description = item.summary.modifier,
                basicInfo = BasicInfo(
                    workplace = item.description.job ?: "",
                    myWorkplaceEntered = item.description.isMyJobExisted,
                    education = item.description.school,
                    myEducationEntered = item.description.isMySchoolExisted,
                    height = item.description.height,
                    bodyType = item.description.bodyTypeOnly ?: "",
                    style = item.description.style,
                    religion = item.description.religion,
                    mbti = item.description.mbti ?: "",
                    mbtiUrl = item.description.mbtiCompatibilityUrl ?: "",
                    smoking = item.description.smoking,
                    drinking = item.description.drinking,
                ),
                showGoToDetail = showMedia,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutLetterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LetterViewHolder(binding, showMedia, listener)
    }

}
