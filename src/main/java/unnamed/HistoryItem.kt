package unnamed

import com.norlanor.dorvalia.data.entity.choice.Choice

/**
 * One profile of the choice history grid: whether more pages follow, the user, whether it is
 * selected, and what a tap on the profile or on its dimmed (unopened) cover does.
 */
data class HistoryItem(
    val hasNext: Boolean,
    val user: Choice.User,
    val selected: Boolean,
    val onClickProfile: (Choice.User) -> Unit,
    val onClickDim: (Choice.User) -> Unit
)
