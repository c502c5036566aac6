/*
 * Kotlin callback that takes a push id and records it under a fixed log key through the push-log
 * repository held by the receiver, returning whatever the repository's update call returns.
 */
package unnamed;

import com.norlanor.receiver.RemindAlarmReceiver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class PushLogSender implements Function1 {

    public final RemindAlarmReceiver receiver;

    public final String logKey;

    public PushLogSender(RemindAlarmReceiver remindAlarmReceiver, String logKey) {
        this.receiver = remindAlarmReceiver;
        this.logKey = logKey;
    }

    @Override
    public final Object invoke(Object o) {
        String pushId = (String) o;

        ActionRepository actionRepository = this.receiver.pushLogRepository;
        // The repository is a late-initialized property of the receiver, so reading it before it
        // is assigned throws Kotlin's uninitialized-property exception.
        if (actionRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pushLogRepository");
            throw null;
        }
        return actionRepository.update(this.logKey, pushId);
    }
}
