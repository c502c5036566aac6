/*
 * Serves two callback interfaces: as a listener event it tells an AudioOutputProvider.Listener
 * that format support changed, and as a task failure listener it records the exception to Firebase
 * Crashlytics.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioOutputProvider;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.phone_verification.send.MySMSBroadcastReceiver;

public final class ErrorReporter3 implements ListenerEvents.Event, OnFailureListener {
    @Override
    public void invoke(Object obj) {
        ((AudioOutputProvider.Listener) obj).onFormatSupportChanged();
    }

    @Override
    public void onFailure(Exception exc) {
        int initFlag = MySMSBroadcastReceiver.INIT_FLAG;
        FirebaseCrashlytics.getInstance().recordException(exc);
    }
}
