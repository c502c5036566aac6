package unnamed

import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistory
import com.norlanor.dorvalia.data.entity.voicechat.VoiceOpenProfileResultInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.ViewModel

class VoiceHistoryViewModel(
    private val repository: AllCardRepository,
    private val profileRepository: VoiceChatRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val loading: AtomicBoolean = AtomicBoolean(false)

    val historyState = MutableStateLiveData<VoiceHistory>()
    val quickMatchState = MutableStateLiveData<Any>()
    val rateState = MutableStateLiveData<ApiException2>()
    val profileState = MutableStateLiveData<VoiceOpenProfileResultInfo>()

    val errorState = MutableEventLiveData<Throwable>()

    /**
     * clear() disposes in-flight history requests so that no result reaches the state after
     * clearing. The container can still be reused.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * next is sent as the "next" query value. Retrofit leaves out a null query parameter entirely.
     */
    fun loadHistory(next: String?) {
        disposables.add(
            profileRepository.getVoiceHistory(next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onNextHistoryPage, ::onError)
        )
    }

    private fun onNextHistoryPage(historyResult: VoiceHistory) {
        historyState.value = historyResult
    }

    private fun onError(error: Throwable) {
        errorState.value = error
    }
}
