/*
 * Serves two unrelated callbacks through one untyped target: an activity result refreshes a
 * profile list and may show a dialog, and evaluate applies a clamped transfer function. Each
 * method casts target to a different type, so calling the method that does not match the target
 * throws ClassCastException.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.Objects;

public final class ActivityResultHandler3 implements CallableTask, ActivityResultCallback {
    public final Object target;

    public ActivityResultHandler3(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object output) {
        ProfileListFragment profileListFragment = (ProfileListFragment) this.target;
        ActivityResult activityResult = (ActivityResult) output;
        activityResult.getClass();
        profileListFragment.getViewModel().refresh();
        // -1 is Android's RESULT_OK. The list is refreshed whatever the outcome.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            // Missing data or a missing extra gives -1, which, like zero, shows no dialog.
            int acceptedCount = data != null ? data.getIntExtra("ACCEPT_PROFILE_COUNT", -1) : -1;
            if (acceptedCount > 0) {
                new AcceptedProfilesDialog(Objects.requireNonNull(profileListFragment.requireActivity()), acceptedCount).show();
            }
        }
    }

    @Override
    public double evaluate(double d) {
        ClampedTransfer transfer = (ClampedTransfer) this.target;
        double min = transfer.min;
        double max = transfer.max;
        // Example: with min 0 and max 1, an input of 1.5 is evaluated as 1.
        return transfer.function.evaluate(MathUtil.clamp(d, min, max));
    }
}
