package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.DorvaLia.R

/** The community tab's navigation actions (CommunityFragment): the paused account's notice opens my page. */
object CommunityDirections {
    fun actionToMyPage(): NavDirections = ActionOnlyNavDirections(R.id.action_community_to_my_page)
}
