package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.DorvaLia.R;
import com.mitetix.nstation.ui.activity.RequestActivity;

/**
 * Bodies merged into RequestCallbackHandler by the shrinker that nothing in the app creates: a player-state listener
 * event and an event-store count. Kept out of the build.
 */
final class RequestCallbackHandlerParts {
    static void invoke(Object target, Object obj) {
        ((PlayerEvents.Listener) obj).onPlayerStateChanged(((PlaybackInfo) target).playbackState, ((PlaybackInfo) target).playWhenReady);
    }

    static Object execute(Object target) {
        return ((EventStore) target).count();
    }
}

/** RequestCallbackHandler's kinds other than 1: RequestActivity's inquiry answer (RequestActivity is not built). */
final class RequestCallbackHandlerInquiryPart {
    static void onResult(Object obj, Object result, boolean isSuccess) {
        switch (0) {
            default:
                RequestActivity activity = (RequestActivity) obj;
                Dialog requestDialog = activity.dialog;
                // The request dialog closes first, whatever the outcome.
                requestDialog.dismiss();
                if (isSuccess) {
                    try {
                        result.toString();
                        // On success a non-cancelable notice appears. Errors while building it are
                        // printed and swallowed.
                        new AlertDialog.Builder(activity).setTitle(R.string.ns_notice).setMessage(R.string.ns_inquiry_done).setPositiveButton(R.string.ns_confirm, new InquiryDoneClickListener(activity)).setCancelable(false).show();
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                }
                // On failure only a timeout gives feedback, as a long toast. Other failures show
                // nothing.
                if (kotlin.text.StringsKt.contains(result.toString(), "Timeout", false)) {
                    Toast.makeText(activity, R.string.ns_work_time_exceeded, 1).show();
                    return;
                }
                return;
        }
    }
}
