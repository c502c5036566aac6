package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlin.time.Duration.Companion.seconds
import com.norlanor.dorvalia.data.entity.myprofile.ReviewStatus
import com.norlanor.dorvalia.data.entity.myprofile.ReviewStatusEnum

class ProfileStatusViewModel(private val repository: MyProfileRepository) : ViewModel() {
    /**
     * Each Any() differs from every other, so assigning a fresh one always counts as a change.
     */
    val refreshTrigger = MutableStateFlow(Any())

    // Polls the review status every three seconds until it has been accepted
    val status = refreshTrigger.flatMapLatest {
        // A new value in refreshTrigger restarts polling, since flatMapLatest cancels the running loop.
        // Equal statuses in a row are dropped, and polling stops when no one collects.
        flow {
            // A failed fetch ends the flow silently; nothing polls again until state changes.
            var reviewStatus = repository.getReviewStatus().getOrNull() ?: return@flow
            emit(reviewStatus)
            while (reviewStatus.status != ReviewStatusEnum.ACCEPTED) {
                delay(3.seconds)
                reviewStatus = repository.getReviewStatus().getOrNull() ?: return@flow
                emit(reviewStatus)
            }
        }
    }.distinctUntilChanged().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /** After the user skips the accepted prompt: tells the server the first review is done, then reads the status again. */
    fun skip() {
        viewModelScope.launch {
            repository.doneInitReview()
            refreshTrigger.value = Any()
        }
    }

    /** Sends a Facebook log-in's token for the Facebook verification; once the server takes it, the status is read again. */
    fun verifyFacebook(token: String) {
        viewModelScope.launch {
            if (repository.verifyFacebook(token).getOrNull() == true) refreshTrigger.value = Any()
        }
    }

    private val _events = MutableSharedFlow<ReviewStatus>()
    val events = _events.asSharedFlow()
}
