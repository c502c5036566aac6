package unnamed

import androidx.activity.result.contract.ActivityResultContract

/** ProviderComponent's settingsStore binding (id 49): the navigator the profile screens are handed (ProfilePreviewActivity.viewContext). */
interface ProfileInput {
    /** The letter screen, as the profile screen launches it. */
    fun writeLetterContract(): ActivityResultContract<WriteLetterRequest, Boolean> = WriteLetterContract
}

object DefaultProfileInput : ProfileInput
