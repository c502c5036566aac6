/*
 * Backs a voice chat history screen by loading history pages and opening partner profiles through
 * VoiceChatRepository, running requests on the IO scheduler and publishing results on the main
 * thread into LiveData holders. History results and failures both clear isLoading and set
 * rateState to false, and failures reach errorState as one-off events. All subscriptions share one
 * CompositeDisposable.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistory
import com.norlanor.dorvalia.data.entity.voicechat.VoiceOpenProfileResultInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.ViewModel

class VoiceHistoryViewModel(
    private val repository: AllCardRepository?,
    private val profileRepository: VoiceChatRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val isLoading: AtomicBoolean = AtomicBoolean(false)

    val historyState = MutableStateLiveData<VoiceHistory>()
    val quickMatchState = MutableStateLiveData<Any>()
    val rateState = MutableStateLiveData<Boolean>()
    val profileState = MutableStateLiveData<VoiceOpenProfileResultInfo>()

    val errorState = MutableEventLiveData<Throwable>()

    override fun onCleared() {
        // Clearing disposes pending requests so their callbacks stop writing to LiveData once the
        // ViewModel is gone.
        disposables.clear()
    }

    fun loadHistory(next: String?) {
        disposables.add(
            profileRepository.getVoiceHistory(next)
                .map { response -> response.data ?: throw IllegalStateException(response.message) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onNextHistoryPage, ::onError)
        )
    }

    private fun onNextHistoryPage(historyResult: VoiceHistory) {
        isLoading.set(false)
        rateState.value = false
        historyState.value = historyResult
    }

    private fun onError(error: Throwable) {
        isLoading.set(false)
        rateState.value = false
        errorState.value = error
    }

    /**
     * Opens the profile of a partner from the history ([position] is its row); the row then shows
     * it opened.
     */
    fun fetchDetail(userIdx: Int, situation: String, position: Int) {
        disposables.add(
            profileRepository.getVoiceChatProfile(userIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Matching entries are changed in place without reassigning historyState, so
                    // this line alone does not notify historyState observers.
                    historyState.value?.list?.filter { it.userIdx == userIdx }?.forEach { it.isOpened = true }
                    profileState.value = VoiceOpenProfileResultInfo(userIdx, situation, position)
                }, ::onError)
        )
    }
}
