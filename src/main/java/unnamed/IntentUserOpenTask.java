/*
 * Handles a result delivered to the main activity. When the result is RESULT_OK and the extras
 * hold a numeric "other_user_idx", it opens that user's profile screen and adds the index to the
 * voice-message launcher's pending collection. Any exception raised along the way is reported to
 * Crashlytics and not rethrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.main.MainActivity;

public final class IntentUserOpenTask implements Runnable {
    public final MainActivity activity;
    public final int resultCode;
    public final Intent intent;

    public IntentUserOpenTask(MainActivity activity, int resultCode, Intent intent) {
        this.activity = activity;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    public final void run() {
        MainActivity mainActivity = this.activity;
        String otherUserIdx = "";
        Bundle extras;
        Intent intent = this.intent;
        // A missing intent or missing extras falls back to an empty Bundle, so the lookup below
        // returns its empty default and does not throw.
        if (intent == null || (extras = intent.getExtras()) == null) {
            extras = new Bundle();
        }
        try {
            otherUserIdx = extras.getString("other_user_idx", "");
            // Any result code other than RESULT_OK does nothing.
            if (this.resultCode == Activity.RESULT_OK) {
                CharSequence idxText = otherUserIdx;
                if (!(idxText == null || idxText.length() == 0)) {
                    // Text that is not a number, such as "abc", gives null here and the task ends
                    // silently; "42" opens the profile for user 42.
                    Integer userIdx = kotlin.text.StringsKt.toIntOrNull(otherUserIdx);
                    if (userIdx != null) {
                        int profileUserIdx = userIdx.intValue();
                        VoiceMessageLauncher launcher = VoiceMessageLauncher.Companion.getInstance();
                        mainActivity.startActivity(ProfileActivityContract.INSTANCE.createIntent(mainActivity, new ProfileArgs(null, profileUserIdx, null, false, false, false)));
                        // The index is added only after startActivity returns, so a launch that
                        // throws leaves the pending collection unchanged.
                        launcher.getPendingIds().add(userIdx);
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
