package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.interest.InterestCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

class SentInterestViewModel(
    state: SavedStateHandle,
    val repository: ApiInterface
) : BaseViewModel() {
    /**
     * -1 is used when the navigation arguments carry no user index.
     */
    private val userIdx: Int = state.get<Int>("EXTRA_USER_IDX") ?: -1
    private val _card = MutableStateFlow<InterestCard?>(null)
    val card = _card

    private val _message = MutableStateFlow<String?>(null)
    val message = _message

    init {
        viewModelScope.launch {
            // Only an HTTP error whose body has a message key updates message. All other failures
            // leave both flows unchanged.
            runCatching { repository.getInterestCard(userIdx) }
                .onSuccess { _card.value = it }
                .onFailure {
                    if (it !is HttpException) return@launch
                    val json = it.response()?.errorBody()?.string() ?: return@launch
                    val o = JSONObject(json)
                    if (o.has("message")) _message.update { o.getString("message") }
                }
        }
    }
}
