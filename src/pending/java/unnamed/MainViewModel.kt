package unnamed

import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel(
    private val context: InjectedApplication,
    private val popupRepository: PopupRepository,
    private val userRepository: FindIdRepository,
    private val settingRepository: UserApi,
    private val referralRepository: SettingApi2,
    private val preferences: PreferenceManager,
    private val analyticsTracker: PushTokenRegistrar,
    private val reviewStatusUseCase: MyProfileRepository,
    private val configuration: AirbridgeTracker
) : ViewModel() {

    internal var initialized = false
    private val disposables = CompositeDisposable()

    /**
     * Seeded with 0 so the first real count already forms a pair with it.
     */
    private val counterSubject = BehaviorSubject.createDefault(0L)
    /**
     * buffer(2, 1) yields overlapping pairs: counts 0, 3, 5 give [0,3] then [3,5].
     */
    private val pairedCounts =
        counterSubject.buffer(2, 1).map(
            PairMapper(
                1,
                PairAccumulator(2)
            )
        )
            .observeOn(AndroidSchedulers.mainThread())

    val userInfoState = MutableLiveData<Resource<Pair2<Boolean, UserInfoExtended>>>()
    val profileState = MutableLiveData<Resource<ProfileUserInfo>>()
    val baseState = MutableLiveData<Resource<BaseModel>>()

    /**
     * No replay; seven extra slots let emitters get ahead of slow collectors before suspending.
     */
    val popupFlow = MutableSharedFlow<MainSetting>(extraBufferCapacity = 7)

    val badgeCountChannel = SingleLiveEvent<Int>()
    val boolChannel = SingleLiveEvent<Boolean>()

    val userInfoLive = userInfoState
    val profileLive = profileState
    val baseLive = baseState
    val popupStateFlow = popupFlow.asSharedFlow()
    val badgeCountFlow = badgeCountChannel
    val boolFlow = boolChannel

    fun checkPopup() {
        // Read before launching, so the status reflects the permission at call time.
        val status =
            if (NotificationPermissionChecker(context).manager.areNotificationsEnabled()) "authorized" else "denied"

        viewModelScope.launch {
            val review = reviewStatusUseCase.getReviewStatus().getOrNull()
            // A null review (failed lookup) does not block the popup check; only a known review is
            // tested.
            if (review != null) {
                // Popups show only for an accepted review that is not in its initial state.
                if (review.status != ReviewStatusEnum.ACCEPTED || review.isInit) {
                    return@launch
                }
            }

            RemoteConfigReader.Singleton.config
            Single.fromCallable(PopupCheckCallable())
                .flatMap(PopupSettingFunction(PopupSettingRequest(this@MainViewModel, status)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    PopupSettingConsumer(0, PopupSettingHandler(this@MainViewModel, 0)),
                    PopupErrorConsumer(0, ThrowableHandler(1))
                )
                .addTo(disposables)
        }
    }

    init {
        // The stored referral code is cleared on every ViewModel creation, before the first user
        // load.
        preferences.remove("coin_referral_code")
        loadUserInfo(true)
    }


    fun loadUserInfo(refresh: Boolean) {
        // refresh true maps to 0, false to 1.
        settingRepository.getUserInfoExtended(if (refresh) 0 else 1)
            .onErrorResumeNext(
                ChoiceMapper(
                    1,
                    FallbackSupplier(1)
                )
            )
            .bind(userInfoState)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResultConsumer(0, UserInfoHandler(this, refresh)),
                ErrorConsumer(LoadFailureHandler(this, 2), 0)
            )
            .apply { disposables += this }
    }
}
