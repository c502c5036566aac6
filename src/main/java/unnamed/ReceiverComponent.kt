package unnamed

import com.norlanor.firebase.push.ActionReceiver
import com.norlanor.receiver.RemindAlarmReceiver

/** The application component's injection of RemindAlarmReceiver (RemindAlarmReceiverBase calls it). */
interface ReceiverComponent {
    fun injectRemindAlarmReceiver(remindAlarmReceiver: RemindAlarmReceiver)
}

/** Sets the injected fields of the receivers ProviderComponent injects. */
internal object ActionReceiverInjector {
    @JvmStatic
    fun inject(receiver: ActionReceiver, repository: ActionRepository) {
        receiver.pushLogRepository = repository
    }
}

object RemindAlarmReceiverInjector {
    @JvmStatic
    fun injectPreferenceManager(receiver: RemindAlarmReceiver, preferenceManager: PreferenceManager) {
        receiver.preferenceManager = preferenceManager
    }

    @JvmStatic
    fun injectInboxRepository(receiver: RemindAlarmReceiver, inboxRepository: ActionRepository) {
        receiver.pushLogRepository = inboxRepository
    }
}
