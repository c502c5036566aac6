package unnamed

import android.content.Context
import com.DorvaLia.R
import java.time.LocalDate

/** The choices of the sign-up profile screen's pickers; regions are "id,name". */
class SignUpProfileOptions(context: Context) {
    val nicknames: List<String> = context.resources.getStringArray(R.array.signup_profile_nicknames).toList()
    val regions: List<String> = context.resources.getStringArray(R.array.signup_profile_regions).toList()
    val religions: List<String> = context.resources.getStringArray(R.array.signup_profile_religions).toList()
    val interests: List<String> = context.resources.getStringArray(R.array.signup_profile_interests).toList()
    val maleSmokingStatuses: List<String> =
        context.resources.getStringArray(R.array.signup_profile_smoking_male).toList()
    val femaleSmokingStatuses: List<String> =
        context.resources.getStringArray(R.array.signup_profile_smoking_female).toList()

    /** From the year a member turns 18 back to the year they turn 60, newest first. */
    val birthYears: List<String> = (LocalDate.now().year - 18 downTo LocalDate.now().year - 60).map { it.toString() }
}
