/*
 * Applies fetched push configs to the settings view model. It stores them in PushConfigsHolder,
 * then syncs seven toggle flows with the isOn of their matching keys, and finally clears
 * firstLoad.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.setting.PushConfigs
import kotlinx.coroutines.flow.update

class PushConfigsCollector(private val viewModel: SettingNotificationViewModel) {
    suspend operator fun invoke(pushConfigs: PushConfigs) {
        with(viewModel) {
            // Storing comes first, so the holder already has the new configs when observers react
            // to the toggle updates below.
            PushConfigsHolder.store(pushConfigs)
            // Each key follows the same rule: a null lookup leaves the flow as it is, and an
            // update happens only when the value differs, e.g. false with isOn true becomes true.
            // A key string here fixes which flow it drives.
            pushConfigs.isChecked("card_arrival")
                ?.takeIf { marketingPushEnabled.value != it.isOn }
                ?.let { push -> marketingPushEnabled.update { push.isOn } }
            pushConfigs.isChecked("choice")
                ?.takeIf { nightPushEnabled.value != it.isOn }
                ?.let { push -> nightPushEnabled.update { push.isOn } }
            pushConfigs.isChecked("signaling")
                ?.takeIf { chatPushEnabled.value != it.isOn }
                ?.let { push -> chatPushEnabled.update { push.isOn } }
            pushConfigs.isChecked("community")
                ?.takeIf { eventPushEnabled.value != it.isOn }
                ?.let { push -> eventPushEnabled.update { push.isOn } }
            pushConfigs.isChecked("square")
                ?.takeIf { likePushEnabled.value != it.isOn }
                ?.let { push -> likePushEnabled.update { push.isOn } }
            pushConfigs.isChecked("fortune")
                ?.takeIf { matchPushEnabled.value != it.isOn }
                ?.let { push -> matchPushEnabled.update { push.isOn } }
            pushConfigs.isChecked("system")
                ?.takeIf { messagePushEnabled.value != it.isOn }
                ?.let { push -> messagePushEnabled.update { push.isOn } }

            // This runs after every toggle sync, so firstLoad stays true until the first config
            // set has been applied.
            if(firstLoad.get()) { firstLoad.set(false) }
        }
    }
}
