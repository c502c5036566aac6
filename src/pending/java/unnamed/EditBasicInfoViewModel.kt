package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.location.findRegionById
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditBasicInfoViewModel(
    private val args: NavArgs,
    private val profileRepository: MyProfileRepository,
    private val regionRepository: RegionRepository,
    private val locationProvider: ConfigProvider,
    private val addressFinder: AddressFinder,
    private val settingApi: SettingApi2,
    private val preferenceManager: PreferenceManager,
    private val eventBus: EventBus,
) : ViewModel() {

    /**
     * Only one submit may run at a time; a tap while this job is active is dropped.
     */
    private var submitJob: Job? = null
    /**
     * Only one location lookup may run at a time; see enterCurrentLocation.
     */
    private var locationJob: Job? = null

    /**
     * With no start destination in the saved state, editing opens on the nickname field.
     */
    private val startDestination = args.savedStateHandle.get<ProfileField>("start_destination") ?: ProfileField.Nickname

    private val uiState = MutableStateFlow(
        EditBasicInfoUiState(
            nickname = TextInput(args.savedStateHandle.get<String>("nickname") ?: ""),
            job = ProfileInputField(args.savedStateHandle.get("job"), false),
            height = ProfileInputField(
                HeightInput(args.savedStateHandle.get<String>("height") ?: "", true),
                false,
            ),
            bodyType = ProfileInputField(args.savedStateHandle.get("body_type"), false),
            style = ProfileInputField(args.savedStateHandle.get("style"), false),
            school = ProfileInputField(args.savedStateHandle.get("school"), false),
            company = ProfileInputField(args.savedStateHandle.get("company"), false),
            mbti = ProfileInputField(args.savedStateHandle.get("mbti"), false),
            religion = ProfileInputField(args.savedStateHandle.get("religion"), false),
            alcohol = ProfileInputField(args.savedStateHandle.get("alcohol"), false),
            smoking = ProfileInputField(args.savedStateHandle.get("smoking"), false),
        )
    )
    val readOnlyUiState = uiState.asStateFlow()

    private val eventChannel = Channel<EditBasicInfoEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // Regions and the sign-up control are loaded only when a location id was passed in.
        args.savedStateHandle.get<Int>("location")?.let { locationId ->
            viewModelScope.launch { loadRegions(locationId) }
            viewModelScope.launch { loadEditBasicInfoSignUpControl() }
        }
    }

    fun enterCurrentLocation() {
        if (locationJob?.isActive == true) {
            return
        }

        locationJob = viewModelScope.launch {
            // mapCatching turns a failure from either the config read or the address lookup
            // (rethrown by getOrThrow) into one failed Result.
            val findAddressResult = locationProvider.getConfig().mapCatching { (latitude, longitude) ->
                addressFinder.findAddress(latitude, longitude).getOrThrow()
            }

            findAddressResult.onSuccess { address ->
                uiState.update {
                    // The region is looked up in the regions already loaded into the state.
                    it.copy(
                        region = it.regions.findRegionById(address.locationId),
                        regionModified = true,
                    )
                }
            }

            findAddressResult.exceptionOrNull()?.let {
                eventChannel.send(EditBasicInfoEvent.Error(it))
            }
        }
    }

    fun submit() {
        if (submitJob?.isActive == true) {
            return
        }

        submitJob = viewModelScope.launch {
            // This snapshot is what gets sent; edits made while the request is running are not
            // included.
            val uiState = readOnlyUiState.value

            val updateProfileResult = profileRepository.updateProfile(
                nickname = uiState.nickname.value,
                regionVersion = uiState.regionVersion,
                regionId = uiState.region.id,
                job = uiState.job.value,
                company = uiState.company.value,
                school = uiState.school.value,
                height = uiState.height.value.value.toIntOrNull(),
                bodyType = uiState.bodyType.value?.plus(1),
                style = uiState.style.value,
                religion = uiState.religion.value,
                // "XXXX" is sent as an empty value
                mbti = uiState.mbti.value?.let { if (it == "XXXX") "" else it },
                smoking = uiState.smoking.value?.plus(1),
                drinking = uiState.alcohol.value?.plus(1),
            )

            updateProfileResult.onSuccess { userId ->
                eventChannel.send(EditBasicInfoEvent.Saved)
                // Saved goes out first; the event bus only gets the user id when it is non-null.
                userId?.let { eventBus.emit(it) }
            }

            // Any failure, including one from updateProfile itself, is reported as an Error event.
            updateProfileResult.exceptionOrNull()?.let {
                eventChannel.send(EditBasicInfoEvent.Error(it))
            }
        }
    }

}
