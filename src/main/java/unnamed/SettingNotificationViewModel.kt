/*
 * Mirrors the server's push-notification switches and do-not-disturb setting as state flows. load
 * reads the settings page, sets each switch it finds through the group-name map pushFlags, and
 * then reads do-not-disturb. updatePushConfig sends one group's state as 1 or 0 and informs the
 * ChangeListener after it succeeds; updateDoNotDisturb sends the setting with its start and end
 * times. Every request runs inside launchWork, and failures of both update calls are recorded to
 * Crashlytics.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.dorvalia.data.entity.setting.SettingEntity
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class SettingNotificationViewModel(
    private val repository: SettingRepository,
    private val pushSettings: ChangeListener,
    preferenceManager: PreferenceManager,
) : BaseViewModel() {
    private var pushJob: Job? = null
    val marketingPushEnabled = MutableStateFlow(false)
    val nightPushEnabled = MutableStateFlow(false)
    val chatPushEnabled = MutableStateFlow(false)
    val eventPushEnabled = MutableStateFlow(false)
    val likePushEnabled = MutableStateFlow(false)
    val matchPushEnabled = MutableStateFlow(false)
    val messagePushEnabled = MutableStateFlow(false)
    val doNotDisturbSetting = MutableStateFlow(SettingEntity.DoNotDisturb())
    val timeFormatter = DateTimeFormatter.ofPattern("a hh:mm:ss", Locale.US)
    /**
     * Starts true and is cleared only after the first successful settings-page load; a failed load
     * leaves it true.
     */
    val firstLoad = AtomicBoolean(true)

    fun updatePushConfig(pushType: String, pushEnabled: Boolean) {
        launchWork {
            // The repository result becomes a one-value flow, so onEach notifies pushSettings only
            // on success, while a failure skips it and reaches catch, which records it so collect
            // finishes without throwing.
            resultFlow(repository.getPagedSettings(pushType, if (pushEnabled) 1 else 0))
                .onEach { pushSettings.onChanged(pushType, pushEnabled) }
                .catch { FirebaseCrashlytics.getInstance().recordException(it) }
                .collect()
        }
    }

    /** The push groups' switches and do-not-disturb, as the server holds them. */
    fun load() {
        launchWork {
            // Groups whose isChecked lookup returns null keep their current switch value.
            repository.getSettingsPage().onSuccess { configs ->
                pushFlags.forEach { (group, flag) -> configs.isChecked(group)?.let { flag.value = it.isOn() } }
                firstLoad.set(false)
            }
            // Runs whether or not the settings page succeeded; a failure here leaves the current
            // do-not-disturb value in place.
            repository.getDoNotDisturb().onSuccess { doNotDisturbSetting.value = it }
        }
    }

    /** Sends do-not-disturb with its hours; the switch shows what the server took. */
    fun updateDoNotDisturb(setting: SettingEntity.DoNotDisturb) {
        launchWork {
            repository.updatePushNotification(setting.isOn, setting.startTimeStr, setting.endTimeStr)
                .onSuccess { doNotDisturbSetting.value = setting }
                .onFailure { FirebaseCrashlytics.getInstance().recordException(it) }
        }
    }

    /** Which switch each push group feeds. */
    val pushFlags = linkedMapOf(
        "card_arrival" to marketingPushEnabled, "choice" to nightPushEnabled, "signaling" to chatPushEnabled,
        "community" to eventPushEnabled, "square" to likePushEnabled, "fortune" to matchPushEnabled, "system" to messagePushEnabled,
    )
}

/** One value: the result's, or its failure thrown to the collector. */
fun <T> resultFlow(result: Result<T>) = flow { emit(result.getOrThrow()) }
