package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.dorvalia.data.entity.setting.SettingEntity
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

class SettingNotificationViewModel(
    private val repository: SettingApi,
    private val pushSettings: ChangeListener,
    preferenceManager: ConfigStorage,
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
    /**
     * Locale.US keeps the AM/PM marker in English; 13:05 formats as "PM 01:05:00".
     */
    val timeFormatter = DateTimeFormatter.ofPattern("a hh:mm:ss", Locale.US)
    val firstLoad = AtomicBoolean(true)

    fun updatePushConfig(pushType: String, pushEnabled: Boolean) {
        launchWork {
            // The listener is told only for each value the request emits; failures go to
            // Crashlytics and are not rethrown, so a failed update never reaches the listener.
            resultFlow(repository.getPagedSettings(pushType, pushEnabled))
                .onEach { pushSettings.onChanged(pushType, pushEnabled) }
                .catch { FirebaseCrashlytics.getInstance().recordException(it) }
        }
    }
}
