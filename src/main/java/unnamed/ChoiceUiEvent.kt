package unnamed

import com.norlanor.dorvalia.data.entity.choice.Choice

/** What the empty tab's list (ChoiceEmptyViewAdapter) asks of ChoiceViewModel.onEvent. */
sealed class ChoiceUiEvent {
    object OnShowMoreUserClick : ChoiceUiEvent()
    data class CongratulateChoiceEvent(val choice: Choice.User, val index: Int) : ChoiceUiEvent()
    data class OnProfileClick(val user: Choice.User) : ChoiceUiEvent()
    data class BlockUserClick(val itemCode: Int) : ChoiceUiEvent()
    data class DeleteChoiceClick(val choiceId: Int) : ChoiceUiEvent()
    data class ReportUserClick(val itemCode: Int) : ChoiceUiEvent()
    object LoadMore : ChoiceUiEvent()
}

/** The tab is asked to open [userIdx]'s profile. */
data class OpenChoiceProfile(val userIdx: Int) : ChoiceNavigation
