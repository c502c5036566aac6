/*
 * Backs the sign-up profile form: it seeds a single state flow from the stored registration cache,
 * then applies user edits to that state through the update methods. Two coroutines started at
 * construction fill in the feature switches and the region list. Nickname edits and
 * current-location lookups run as tracked jobs so that a newer request can cancel an older one or
 * be ignored while one is running. Failures from the location lookup are sent one at a time
 * through a channel that the screen collects. Only the nickname and the location fields are
 * written back to the registration cache; the other fields change only the in-memory state.
 */
package com.norlanor.presenter.signup.renewal

import com.norlanor.dorvalia.data.entity.location.findRegionByCountryCode
import com.norlanor.dorvalia.data.entity.location.findRegionById
import com.norlanor.dorvalia.data.entity.setting.SignUpControl
import unnamed.AddressFinder
import unnamed.ConfigProvider
import unnamed.SettingRepository
import com.norlanor.dorvalia.data.repository.SignUpRepository
import unnamed.ConfigStorage
import unnamed.Gender
import unnamed.LocationType
import unnamed.ProfileInputField
import unnamed.RangeValidator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import retrofit2.HttpException
import com.norlanor.dorvalia.data.entity.location.Region
import com.norlanor.dorvalia.data.entity.location.RegionTriple
import java.time.LocalDate
import kotlin.time.Duration.Companion.milliseconds

//회원정보입력
class NewSignUpProfileViewModel(
    private val signUpRepository: SignUpRepository,
    val registrationStore: ConfigStorage,
    private val regionRepository: AddressFinder,
    private val locationProvider: ConfigProvider,
    private val signUpControlRepository: SettingRepository
) : ViewModel() {

    /**
     * Declared internal rather than private, so other code in the module can write the form state
     * as well as read it.
     */
    internal val mutableState: MutableStateFlow<SignUpViewState> = MutableStateFlow(SignUpViewState())
    val state: StateFlow<SignUpViewState> = mutableState

    /**
     * Built with the default Channel() capacity, which is rendezvous: send suspends until a
     * collector of eventFlow takes the event.
     */
    private val eventChannel: Channel<RenewalResult> = Channel()
    val eventFlow: Flow<RenewalResult> = eventChannel.receiveAsFlow()

    /**
     * Holds the pending debounced nickname check so that the next edit can cancel it.
     */
    private var nicknameJob: Job? = null
    /**
     * Holds the running location lookup so that repeated taps do not start a second one.
     */
    private var locationJob: Job? = null

    init {
        val registrationCache = registrationStore.getRegistrationCache()
        mutableState.update {
            it.copy(
                gender = ProfileInputField(
                    value =
                    when (registrationCache.gender) {
                        // The cached gender is an int code: 0 maps to MALE and any other non-null
                        // value, such as 1 or 2, maps to FEMALE, which mirrors the 0/1 encoding
                        // sent in generateNickName.
                        null -> null
                        0 -> Gender.MALE
                        else -> Gender.FEMALE
                    },
                    registrationCache.gender == null
                ),
                birthday = ProfileInputField(
                    value =registrationCache.birthday,
                    registrationCache.birthday == null
                ),
                job = ProfileInputField(
                    value = registrationCache.job ?: "",
                    registrationCache.job == null
                ),
                height = ProfileInputField(
                    value = RangeValidator(registrationCache.height?.toString() ?: "", true),
                    registrationCache.height == null
                ),
                bodyType = ProfileInputField(
                    value = registrationCache.bodyType,
                    registrationCache.bodyType == null
                ),
                style = ProfileInputField(
                    value = registrationCache.style?.decodeCheckedIndex(),
                    registrationCache.style == null
                ),
                alcohol = ProfileInputField(
                    value = registrationCache.alcohol,
                    registrationCache.alcohol == null
                ),
                smoking = ProfileInputField(
                    value = registrationCache.smoking,
                    registrationCache.smoking == null
                ),
                school = ProfileInputField(
                    value = registrationCache.school,
                    registrationCache.school == null
                ),
                company = ProfileInputField(
                    value = registrationCache.workplace,
                    registrationCache.workplace == null
                ),
                mbti = ProfileInputField(
                    value = registrationCache.mbti,
                    registrationCache.mbti == null
                ),
                religion = ProfileInputField(
                    value = registrationCache.religion,
                    registrationCache.religion == null
                )
            )
        }
        // Restoring a non-empty cached nickname goes through updateNickname, so it is validated
        // again after the usual 300 ms delay rather than trusted as-is.
        registrationCache.nickname?.let {
            if (it.isNotEmpty())
                updateNickname(it)
        }

        viewModelScope.launch {
            // If reading the switches fails, the defaults from SignUpControl() are used. The
            // destructuring takes them by position, so the first component is
            // currentLocationEnabled and the second is nicknameSuggestionEnabled.
            val (currentLocationEnabled, nicknameSuggestionEnabled) = signUpControlRepository.getSignUpControl().getOrElse {
                SignUpControl()
            }
            mutableState.update {
                it.copy(
                    nicknameSuggestionEnabled = nicknameSuggestionEnabled,
                    currentLocationEnabled = currentLocationEnabled
                )
            }
        }

        viewModelScope.launch {
            // If the region config fails to load there is no failure branch, so regions stay at
            // their initial state value.
            regionRepository.getRegionConfig().onSuccess {
                val regions = it.data
                // The region is picked by the cached location id when there is one, and by the
                // cached country code otherwise. The chosen id, the config version and the
                // NameIndex type are then written back so that the cache matches what is shown.
                mutableState.update {state->
                    val currentData = registrationCache.location?.let { locationId -> regions.findRegionById(locationId) }
                        ?: regions.findRegionByCountryCode(registrationCache.country)
                    val newCache = registrationStore.getRegistrationCache().copy().apply {
                        locationVersion = it.version
                        location = currentData.id
                        locationType = LocationType.NameIndex
                    }
                    registrationStore.put(newCache)
                    state.copy(
                        regionVersion = it.version,
                        regions = it.data,
                        region = currentData
                    )

                }
            }
        }
    }

    fun enterCurrentLocation() {
        // Returns at once while an earlier lookup is still active, so repeated taps start at most
        // one lookup.
        if (locationJob?.isActive == true) return

        locationJob = viewModelScope.launch {
            // mapCatching chains the reverse address lookup onto the coordinates, and getOrThrow
            // turns its failure into a failure of the whole chain. A failure at either step
            // therefore ends in the single onFailure below.
            locationProvider.getConfig()
                .mapCatching {
                    regionRepository.findAddress(it.latitude, it.longitude).getOrThrow()
                }.onSuccess {
                    mutableState.update { state ->
                        val currentData = state.regions.findRegionById(it.locationId)!!
                        val newCache = registrationStore.getRegistrationCache().copy().apply {
                            locationVersion = state.regionVersion
                            location = currentData.id
                            locationType = LocationType.NameIndex
                        }
                        registrationStore.put(newCache)
                        state.copy(
                            region = currentData
                        )
                    }
                }.onFailure {
                    eventChannel.send(RenewalResult.Failure(it))
                }
        }
    }

    fun generateNickName() {
        // Suggestions need the feature switch plus a chosen gender and birthday; if any of these
        // is missing the call does nothing.
        if (mutableState.value.nicknameSuggestionEnabled.not()) return

        val currentGender = mutableState.value.gender.value ?: return
        val currentBirthday = mutableState.value.birthday.value ?: return

        viewModelScope.launch {
            signUpRepository.generateNickname(
                gender = if (currentGender == Gender.MALE) 0 else 1,
                birthday = currentBirthday
            ).onSuccess {
                // A generated nickname is marked valid and Available without going through the
                // checkNickName request, and it is saved to the cache only on success.
                mutableState.update { state ->
                    state.copy(
                        nickname = NicknameField(
                            value = it.nickname,
                            isValid = true,
                            status = NicknameStatus.Available(""),
                        )
                    )
                }
                val registrationCache = registrationStore.getRegistrationCache().copy()
                registrationCache.nickname = it.nickname
                registrationStore.put(registrationCache)
            }
        }
    }

    fun selectIndex(index: Int) {
        // Sets the page index as given with no bounds check, unlike goBack.
        viewModelScope.launch {
            mutableState.update {
                it.copy(currentPage = index)
            }
        }
    }

    /**
     * Moves back one page but never below 0; for example, page 3 becomes 2 and page 0 stays 0.
     */
    fun goBack() {
        mutableState.update {
            it.copy(currentPage = (it.currentPage - 1).coerceAtLeast(0))
        }
    }

    /**
     * The typed value is stored at once so the field echoes input, while its status is decided
     * afterward by length or by the server.
     */
    fun updateNickname(newNickname: String) {
        mutableState.update {
            it.copy(
                nickname = it.nickname.copy(value = newNickname)
            )
        }
        // Cancelling the earlier job debounces typing: only an edit left alone for 300 ms reaches
        // the server.
        nicknameJob?.cancel()
        // An 11-character name gets TooLong with no request; 1 to 10 characters are checked
        // remotely, and an empty string gets Empty.
        if (newNickname.length > 10) {
            mutableState.update {
                it.copy(
                    nickname = it.nickname.copy(status = NicknameStatus.TooLong)
                )
            }
        } else if (newNickname.isNotEmpty()) {
            nicknameJob = viewModelScope.launch {
                delay(300.milliseconds)
                // The token is read after the delay, so the check uses the cache as it is at send
                // time.
                val token = registrationStore.getRegistrationCache().token
                signUpRepository.checkNickName(token, newNickname)
                    .onSuccess {
                        // retCode 100 means Available and 400 means Unavailable, each carrying the
                        // server's msg; any other code leaves the status unchanged.
                        when (it.retCode) {
                            100 -> mutableState.update { state ->
                                state.copy(
                                    nickname = state.nickname.copy(
                                        status = NicknameStatus.Available(it.msg)
                                    )
                                )
                            }
                            400 -> mutableState.update { state ->
                                state.copy(
                                    nickname = state.nickname.copy(
                                        status = NicknameStatus.Unavailable(it.msg)
                                    )
                                )
                            }
                        }
                    }
                    .onFailure {
                        // Only HTTP errors set NetworkError; other failures keep the previous
                        // status.
                        if (it is HttpException) {
                            mutableState.update { state ->
                                state.copy(
                                    nickname = state.nickname.copy(status = NicknameStatus.NetworkError)
                                )
                            }
                        }
                    }
                // The nickname is saved to the cache after the check whatever its outcome, as long
                // as the job was not cancelled first.
                val registrationCache = registrationStore.getRegistrationCache().copy()
                registrationCache.nickname = newNickname
                registrationStore.put(registrationCache)
            }
        } else {
            mutableState.update {
                it.copy(nickname = it.nickname.copy(status = NicknameStatus.Empty))
            }
        }
    }

    /**
     * Like the setters below it, this replaces only the field's value and keeps the field's other
     * properties from its current copy.
     */
    fun updateGender(gender: Gender) {
        mutableState.update { it.copy(gender = it.gender.copy(value = gender)) }
    }

    fun updateBirthday(birthday: LocalDate) {
        mutableState.update { it.copy(birthday = it.birthday.copy(value = birthday)) }
    }

    /** The chosen region, looked up in the loaded regions so that its parents come with it. */
    fun updateRegion(region: Region) {
        // A region with a null id, or an id that the loaded regions do not contain, clears the
        // selection to an empty RegionTriple. Unlike the other region paths, the cache is not
        // updated here.
        mutableState.update { state ->
            state.copy(region = region.id?.let { state.regions.findRegionById(it) } ?: RegionTriple())
        }
    }

    fun updateJob(job: String) {
        mutableState.update { it.copy(job = it.job.copy(value = job)) }
    }

    fun updateHeight(height: String) {
        // Height stays as the raw typed string, wrapped in a RangeValidator built the same way as
        // at init.
        mutableState.update { it.copy(height = it.height.copy(value = RangeValidator(height, true))) }
    }

    fun updateBodyType(bodyType: Int) {
        mutableState.update { it.copy(bodyType = it.bodyType.copy(value = bodyType)) }
    }

    fun updateStyle(style: List<*>) {
        // Non-Int elements are dropped, so [1, "a", 3] becomes [1, 3].
        mutableState.update { it.copy(style = it.style.copy(value = style.filterIsInstance<Int>())) }
    }

    fun updateAlcohol(alcohol: Int) {
        mutableState.update { it.copy(alcohol = it.alcohol.copy(value = alcohol)) }
    }

    fun updateSmoking(smoking: Int) {
        mutableState.update { it.copy(smoking = it.smoking.copy(value = smoking)) }
    }

    fun updateSchool(school: String) {
        mutableState.update { it.copy(school = it.school.copy(value = school)) }
    }

    fun updateCompany(company: String) {
        mutableState.update { it.copy(company = it.company.copy(value = company)) }
    }

    fun updateMbti(mbti: String) {
        mutableState.update { it.copy(mbti = it.mbti.copy(value = mbti)) }
    }

    fun updateReligion(religion: Int?) {
        // A null religion is accepted and stored as the field's value.
        mutableState.update { it.copy(religion = it.religion.copy(value = religion)) }
    }
}
