/*
 * Immutable snapshot of the people-around screen: paged results, points, remaining free check-ins,
 * statuses, an optional permission alert and badge and notification flags. Every field has a
 * default, and @JvmOverloads gives Java callers constructors that omit trailing arguments.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity

data class PeopleAroundUiState @JvmOverloads constructor(
        val messageNotification: Boolean = false,
        val pages: List<PeopleAroundEntity.PeopleAroundResult> = listOf(),
        val points: PeopleAroundEntity.Points = PeopleAroundEntity.Points(),
        val remainFreeCheckIn: PeopleAroundEntity.RemainFreeCheckIn = PeopleAroundEntity.RemainFreeCheckIn(),
        val statusList: List<PeopleAroundEntity.Status> = listOf(),
        val permissionAlertData: PeopleAroundEntity.PermissionAlertData? = null,
        val tabBadge: Int = 0,
        val moveToEnd: Boolean = true,
        /** The last search was a free (automatic) check-in. */
        val isFreeCheckInMode: Boolean = false
)
