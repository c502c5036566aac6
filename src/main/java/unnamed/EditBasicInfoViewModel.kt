/*
 * Holds the edit-basic-info form as a state flow seeded from navigation arguments, and turns user
 * actions into repository calls and one-shot events. The property initializer copies each argument
 * into the initial state, and init starts region loading only when a location argument exists.
 * enterCurrentLocation resolves coordinates to an address and writes the matching region into the
 * state. submit snapshots the state and sends it to the profile repository. Both report through
 * eventChannel, and each ignores a call while its own previous job is still active.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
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
    private val args: SavedStateHandle,
    private val profileRepository: MyProfileRepository,
    internal val regionRepository: RegionRepository,
    private val locationProvider: ConfigProvider,
    private val addressFinder: AddressFinder,
    internal val settingApi: SettingRepository,
    private val preferenceManager: PreferenceManager,
    private val eventBus: EventBus,
) : ViewModel() {

    /**
     * Each job is kept so its method can skip a call while the earlier run is still active.
     */
    private var submitJob: Job? = null
    private var locationJob: Job? = null

    /**
     * Falls back to ProfileField.Nickname when the argument is missing.
     */
    private val startDestination = args.get<ProfileField>("start_destination") ?: ProfileField.Nickname

    /**
     * Every field tolerates a missing argument: nickname becomes empty text, height wraps an empty
     * string, and the other fields take whatever args.get returns, which may be null.
     */
    internal val uiState = MutableStateFlow(
        EditBasicInfoUiState(
            nickname = TextFieldValue(args.get<String>("nickname") ?: ""),
            job = ProfileInputField(args.get("job"), false),
            height = ProfileInputField(
                RangeValidator(args.get<String>("height") ?: "", true),
                false,
            ),
            bodyType = ProfileInputField(args.get("body_type"), false),
            style = ProfileInputField(args.get("style"), false),
            school = ProfileInputField(args.get("school"), false),
            company = ProfileInputField(args.get("company"), false),
            mbti = ProfileInputField(args.get("mbti"), false),
            religion = ProfileInputField(args.get("religion"), false),
            alcohol = ProfileInputField(args.get("alcohol"), false),
            smoking = ProfileInputField(args.get("smoking"), false),
        )
    )
    val readOnlyUiState = uiState.asStateFlow()

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to exactly one collector.
     */
    private val eventChannel = Channel<EditBasicInfoEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // Both loaders start only when a location id was passed, and they run concurrently with no
        // ordering between them.
        args.get<Int>("location")?.let { locationId ->
            viewModelScope.launch { LoadRegionsCoroutine(this@EditBasicInfoViewModel, locationId).loadRegions() }
            viewModelScope.launch { EditBasicInfoSignUpControlLoader(this@EditBasicInfoViewModel).load() }
        }
    }

    fun enterCurrentLocation() {
        if (locationJob?.isActive == true) {
            return
        }

        locationJob = viewModelScope.launch {
            // getOrThrow turns a failed address lookup into an exception that mapCatching
            // captures, so a config failure and a lookup failure both end up as the same failed
            // Result.
            val findAddressResult = locationProvider.getConfig().mapCatching { (latitude, longitude) ->
                addressFinder.findAddress(latitude, longitude).getOrThrow()
            }

            findAddressResult.onSuccess { address ->
                uiState.update {
                    // The region is looked up by id among the regions already held in state, and
                    // regionModified marks the change as user-made.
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
            // The state is read once, so every field sent comes from the same value even if the
            // user edits while the request suspends; this local shadows the uiState property.
            val uiState = readOnlyUiState.value

            // Unparsable height text becomes null, so "170" sends 170 and "" sends null; bodyType,
            // smoking and drinking are sent one higher, so a held 0 goes out as 1.
            val updateProfileResult = profileRepository.editBasicInfo(
                nickname = uiState.nickname.text,
                location = uiState.regionVersion,
                locationId = uiState.region.id,
                job = uiState.job.value,
                workplace = uiState.company.value,
                college = uiState.school.value,
                height = uiState.height.value.value.toIntOrNull(),
                bodyType = uiState.bodyType.value?.plus(1),
                styles = uiState.style.value,
                religion = uiState.religion.value,
                // "XXXX" is sent as an empty value
                mbti = uiState.mbti.value?.let { if (it == "XXXX") "" else it },
                smoking = uiState.smoking.value?.plus(1),
                drinking = uiState.alcohol.value?.plus(1),
            )

            // Saved is sent before the bus emit, and the emit happens only when the repository
            // returns a non-null id.
            updateProfileResult.onSuccess { userId ->
                eventChannel.send(EditBasicInfoEvent.Saved)
                userId?.let { eventBus.emit(it) }
            }

            updateProfileResult.exceptionOrNull()?.let {
                eventChannel.send(EditBasicInfoEvent.Error(it))
            }
        }
    }

}
