/*
 * Backs the main screen: at construction it clears a stored referral code and loads the member's
 * extended info into userInfoState, from which isAccountBlocked is derived. updateData and
 * checkPopup read the review status in viewModelScope. checkPopup then sends the device id and
 * notification permission through popupRepository, re-registers the push token when asked, and
 * emits the returned setting on popupFlow. RxJava subscriptions are gathered in disposables and
 * disposed in onCleared, while coroutines end with viewModelScope.
 */
package unnamed

import android.app.Application
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.myprofile.ReviewStatus
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.myprofile.ReviewStatusEnum
import com.norlanor.dorvalia.data.entity.setting.MainSetting
import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo
import com.norlanor.dorvalia.data.entity.user.UserInfoExtended
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

class MainViewModel(
    private val context: Application,
    private val popupRepository: SettingRepository,
    private val userRepository: FindIdRepository,
    private val settingRepository: UserApi,
    private val referralRepository: SettingRepository,
    private val preferences: PreferenceManager,
    val analyticsTracker: PushTokenRegistrar,
    private val reviewStatusUseCase: MyProfileRepository,
    val configuration: PreferenceManager
) : ViewModel() {

    /**
     * Reset to false in checkPopup each time a main setting arrives.
     */
    internal var initialized = false
    /**
     * Holds the Rx subscriptions of this model so onCleared can stop their callbacks together.
     */
    val disposables = CompositeDisposable()

    val baseState = BehaviorSubject.createDefault(0L)
    /**
     * buffer(2, 1) pairs each value with the one before it, so values 0, 3, 5 give (0, 3) and then
     * (3, 5).
     */
    private val pairedCounts =
        baseState.buffer(2, 1).map { Pair(it[0], it[1]) }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * first is the refresh flag the load was started with, and second is the loaded info.
     */
    val userInfoState = MutableLiveData<Resource<Pair<Boolean, UserInfoExtended>>>()
    val profileState = MutableLiveData<Resource<ProfileUserInfo>>()
    val eventState = MutableLiveData<Resource<BaseModel>>()

    /**
     * With no replay, a setting emitted while nothing collects is dropped; the extra buffer only
     * holds up to 7 settings for slow collectors.
     */
    val popupFlow = MutableSharedFlow<MainSetting>(extraBufferCapacity = 7)

    val badgeCountChannel = SingleLiveEvent<Int>()
    val boolChannel = SingleLiveEvent<Boolean>()

    /**
     * These names expose the same objects as the fields above, not copies.
     */
    val status = userInfoState
    val data = profileState
    val event = eventState
    val popupStateFlow = popupFlow.asSharedFlow()
    val badgeCountFlow = badgeCountChannel
    val boolFlow = boolChannel
    val candyEvent = PublishSubject.create<Unit>()
    /**
     * Null until a review status is read; a failed read keeps the previous value.
     */
    val reviewStatusFlow = MutableStateFlow<ReviewStatus?>(null)

    /** True while the member's account is paused: the tabs show the account block over their content. */
    val isAccountBlocked = userInfoState.map { (it as? Resource.Success)?.value?.second?.isPaused == true }

    /** Fires once the paused account is released, so that the tabs reload their content. */
    val reloadEvent = SingleLiveEvent<Unit>()

    /** Releases the paused account (setting/pause off), then reloads the member's info and the tabs. */
    fun addUserForInactiveReTry() {
        // The empty error handler means a failed resume neither reloads the info nor fires
        // reloadEvent.
        disposables += popupRepository.resume().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadUserInfo(true); reloadEvent.value = Unit }, { })
    }

    /** On each resume: the review status shown in the status bar is read again. */
    fun updateData() {
        viewModelScope.launch {
            reviewStatusFlow.value = reviewStatusUseCase.getReviewStatus().getOrNull() ?: return@launch
        }
    }

    fun checkPopup() {
        val status =
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) "authorized" else "denied"

        viewModelScope.launch {
            val review = reviewStatusUseCase.getReviewStatus().getOrNull()
            if (review != null) {
                // Stops unless the review is ACCEPTED and not isInit; if the review can't be read,
                // the popup check still goes on.
                if (review.status != ReviewStatusEnum.ACCEPTED || review.isInit) {
                    return@launch
                }
            }

            // The id is read only when the Single is subscribed, and a null id becomes an empty
            // string.
            Single.fromCallable { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "" }
                .flatMap { popupRepository.updateMainSetting(it, false, "", status, "") }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { setting ->
                        initialized = false
                        // The token is registered again when the server asks for it or the tracker
                        // marks it stale.
                        if (setting.isNeedRegister || analyticsTracker.isTokenStale) {
                            analyticsTracker.registerToken(null)
                        }
                        // emit suspends, so it runs in its own coroutine from inside the Rx
                        // callback.
                        viewModelScope.launch { popupFlow.emit(setting) }
                    },
                    {}
                )
                .addTo(disposables)
        }
    }

    init {
        preferences.remove("coin_referral_code")
        // Runs after the property initializers above it, so userInfoState and disposables already
        // exist; moving init higher would make this call hit null fields.
        loadUserInfo(true)
    }


    fun loadUserInfo(refresh: Boolean) {
        // refresh true sends 0, false sends 1.
        settingRepository.getUserInfoExtended(if (refresh) 0 else 1)
            .map { Pair(refresh, it.data ?: throw IllegalStateException(it.message)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { userInfoState.value = Resource.Success(it) },
                { userInfoState.value = Resource.Error(it) }
            )
            .apply { disposables += this }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
