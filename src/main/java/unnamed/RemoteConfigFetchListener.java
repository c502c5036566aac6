/*
 * After a Remote Config fetch completes, activates the fetched values and, once activation
 * finishes, reads four alarm settings by key and hands them to the callback as one
 * AlarmConfigBundle with code 200. The callback is called only when the fetch succeeded and all
 * four reads returned non-null; a failed fetch, a null read or an exception while reading ends
 * without calling it.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Remote Config 拉取结果监听器
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Void> {
    public final DownloadListener callback;
    public final FirebaseRemoteConfig remoteConfig;

    /**
     * Only the Remote Config instance and the callback are stored; the reader argument is not
     * kept.
     */
    public RemoteConfigFetchListener(FirebaseRemoteConfig firebaseRemoteConfig, RemoteConfigReader remoteConfigReader, DownloadListener emptyErrorCallback) {
        this.remoteConfig = firebaseRemoteConfig;
        this.callback = emptyErrorCallback;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        final DownloadListener resultCallback = this.callback;
        if (task.isSuccessful()) {
            // activateTask is not inspected, so the four reads run whether or not activation
            // succeeded.
            this.remoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> activateTask) {
                    try {
                        // Both delayed settings share DelayedAlarmConfig and differ only in key;
                        // the second key's suffix ties it to the after-phone case.
                        DelayedAlarmConfig delayedAlarmConfig = (DelayedAlarmConfig) RemoteConfigReader.read(DelayedAlarmConfig.class, "dorvalia_reminder_alarm_delayed");
                        DelayedAlarmConfig delayedAlarmConfig2 = (DelayedAlarmConfig) RemoteConfigReader.read(DelayedAlarmConfig.class, "dorvalia_reminder_alarm_delayed_after_phone");
                        HoursAlarmConfig hoursAlarmConfig = (HoursAlarmConfig) RemoteConfigReader.read(HoursAlarmConfig.class, "dorvalia_reminder_alarm_hours");
                        CountdownAlarmConfig countdownAlarmConfig = (CountdownAlarmConfig) RemoteConfigReader.read(CountdownAlarmConfig.class, "dorvalia_reminder_alarm_countdown");
                        // All four values must be present; if even one key yields null, no partial
                        // bundle is delivered and the callback is not called.
                        if (delayedAlarmConfig == null || delayedAlarmConfig2 == null || hoursAlarmConfig == null || countdownAlarmConfig == null) {
                            new IllegalArgumentException();
                            return;
                        }
                        resultCallback.onDownloaded(200, new AlarmConfigBundle(delayedAlarmConfig, delayedAlarmConfig2, hoursAlarmConfig, countdownAlarmConfig));
                    } catch (Exception unused) {
                    }
                }
            });
        } else {
            // A failed fetch never reaches activation, and the callback is not called.
            new IllegalStateException();
        }
    }
}
