/*
 * Failure listener that records each exception it receives with Firebase Crashlytics; its event
 * callback and both constructors do nothing, and a static helper casts an object to
 * ContentCaptureSession, throwing ClassCastException for any other type.
 */
package unnamed;

import android.view.contentcapture.ContentCaptureSession;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CrashReportingListener implements ListenerGroup.Event, OnFailureListener {
    /**
     * Both arguments are ignored.
     */
    public CrashReportingListener(PlaybackListener.EventInfo eventInfo, Exception exc) {
    }

    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    @Override
    public void invoke(Object obj) {
    }

    @Override
    public void onFailure(Exception exc) {
        Function1<? super SignUpHeader.Action, Unit> headerListener = PhoneNumberVerificationSendingActivity.headerListener;
        FirebaseCrashlytics.getInstance().recordException(exc);
    }

    public CrashReportingListener() {
    }
}
