/*
 * Loads the rate-user cards through CardApi and publishes the results in LiveData: pages while
 * members remain, status when none do, progress whenever the reply carries it, and message on
 * failure. rate sends one score and then either shows the returned cards or reloads them, with
 * submitting set to true while the request runs. Factory builds the repository chain by hand from
 * the Application found in the creation extras.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.DorvaLia.api.models.rateuser.Progress
import com.DorvaLia.api.models.rateuser.RateProgress
import com.DorvaLia.api.models.rateuser.RateStatus
import com.DorvaLia.api.models.rateuser.Texts
import com.norlanor.dorvalia.data.entity.card.RateUserCards
import kotlinx.coroutines.launch
import unnamed.CardApi
import unnamed.CardRemoteApiFactory
import unnamed.CardRepositoryImpl
import unnamed.GsonProvider
import unnamed.PreferenceManager

/** The rate-user screen: the members left to rate (card/rate_users) and each rating sent (card/rate). */
class RateUserViewModel(private val repository: CardApi) : ViewModel() {
    val status = MutableLiveData<RateStatus?>()
    val progress = MutableLiveData<RateProgress?>()
    val pages = MutableLiveData<RateUserCards>()
    val message = MutableLiveData<String>()
    val submitting = MutableLiveData(false)

    fun load() {
        viewModelScope.launch { repository.fetchTodayCards().onSuccess(::show).onFailure(::fail) }
    }

    fun rate(id: Int, score: Int, nextUser: Boolean) {
        submitting.value = true
        viewModelScope.launch {
            repository.requestCardChange(id, score, false).onSuccess {
                // After the last page the server's next list is fetched anew.
                if (nextUser) show(it) else load()
            }.onFailure(::fail)
            // Reached after success or failure alike, since onSuccess and onFailure do not return
            // early.
            submitting.value = false
        }
    }

    private fun show(cards: RateUserCards) {
        cards.rateProgress?.let {
            // Builds a fresh RateProgress from the reply; a reply without rateProgress leaves the
            // previous progress value as it was.
            progress.value = RateProgress(progress = Progress(it.progress.now, it.progress.max), isAvailable = it.isAvailable, url = it.url)
        }
        // No member left to rate: the status takes the pager's place.
        if (cards.rateUserCardList.isEmpty()) status.value = RateStatus(cards.rateStatus.status, Texts())
        else pages.value = cards
    }

    /**
     * A null error message becomes an empty string, so observers never receive null.
     */
    private fun fail(error: Throwable) {
        message.value = error.message.orEmpty()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // checkNotNull throws IllegalStateException when the extras carry no Application.
            val app = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            return RateUserViewModel(CardRepositoryImpl(CardRemoteApiFactory.create(GsonProvider.retrofit), PreferenceManager(app))) as T
        }
    }
}
