package unnamed

import android.content.Context

/** The signed-in user's gender, id, nickname and paused state, saved in the app's preferences after a login. */
class FeatureFlagState(private val prefs: PreferenceManager) {

    constructor(context: Context) : this(PreferenceManager(context))

    fun saveUser(gender: Int, idx: Int, nickname: String?, paused: Boolean) {
        prefs.putInt("user_gender", gender)
        prefs.putInt("user_idx", idx)
        prefs.putString("user_nickname", nickname ?: "")
        prefs.putBoolean("user_paused", paused)
    }

    fun userIdx(): Int = prefs.prefs.getInt("user_idx", 0)

    fun getUserIdx(): Int = userIdx()

    /** Gender 0 is male, 1 female (as in the sign-up answers); none saved is neither. */
    fun isMale(): Boolean = prefs.prefs.getInt("user_gender", -1) == 0

    fun isFemale(): Boolean = prefs.prefs.getInt("user_gender", -1) == 1

    /** The saved gender (0 male, 1 female), -1 when none is saved. */
    fun getGender(): Int = prefs.prefs.getInt("user_gender", -1)

    /** Whether the account is paused (blocked from matching), as saved at login. */
    fun isBlocked(): Boolean = prefs.prefs.getBoolean("user_paused", false)

    /** Whether the all-card list skips a load-more whose last card time equals the previous request's; on unless stored off. */
    fun isDuplicateCheckEnabled(): Boolean = prefs.prefs.getBoolean("all_card_duplicate_check", true)

    /** Where the user's feature flag stands (FeatureFlagHolder.sharedCache): [Loading] until it is set. */
    sealed interface Load {
        /** The flag is on: set, and set true. */
        fun isEnabled(): Boolean = this is Complete && value
    }

    data object Loading : Load

    /** The flag as set, on or off. */
    data class Complete(val value: Boolean) : Load
}
