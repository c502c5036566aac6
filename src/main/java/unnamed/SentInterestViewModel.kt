/*
 * Fetches the interest card for a user index taken from saved state, once when the view model is
 * created. The card lands in card, and two flows derived from it skip the initial null and then
 * emit the skin and the inner card. On an HTTP failure, a "message" field from the JSON error body
 * is put into message instead.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.interest.InterestCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

class SentInterestViewModel(
    state: SavedStateHandle,
    val repository: ApiInterface
) : BaseViewModel() {
    /**
     * Falls back to -1 when the extra is missing, and that -1 is still sent to the repository.
     */
    val userIdx: Int = state.get<Int>("EXTRA_USER_IDX") ?: -1
    private val _card = MutableStateFlow<InterestCard?>(null)
    val card = _card

    private val _message = MutableStateFlow<String?>(null)
    val message = _message

    /** The skin of the letter, for the screen's background and foreground layers. */
    val cardStateFlow = card.filterNotNull().map { InterestSkinData.of(it.card.relation.interestInfo.skin) }

    /** The profile the letter was sent to, with the letter itself. */
    val messageStateFlow = card.filterNotNull().map { it.card }

    init {
        viewModelScope.launch {
            runCatching { repository.getInterestCard(userIdx) }
                .onSuccess { _card.value = it }
                .onFailure {
                    // Non-HTTP failures end the coroutine silently, leaving both card and message
                    // null.
                    if (it !is HttpException) return@launch
                    // A missing response or error body also ends quietly.
                    val json = it.response()?.errorBody()?.string() ?: return@launch
                    // A body that is not a JSON object parses to null here and is ignored rather
                    // than thrown.
                    val body = runCatching { JSONObject(json) }.getOrNull() ?: return@launch
                    if (body.has("message")) _message.update { body.getString("message") }
                }
        }
    }
}
