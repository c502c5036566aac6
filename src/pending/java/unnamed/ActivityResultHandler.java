/*
 * Activity-result callback that routes each result by kind. Kind 0 fetches a Function1 from a
 * HostState and passes it the raw result. Every other kind treats target as a SelfMeetingFragment
 * and inspects the ActivityResult. A target of the wrong type for its kind makes the cast throw.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ActivityResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            // Reads the function from the host state at delivery time.
            case 0:
                ((Function1) ((HostState) this.target).getValue()).invoke(result);
                return;
            default:
                // Any kind except 0 reaches this branch.
                SelfMeetingFragment selfMeetingFragment = (SelfMeetingFragment) this.target;
                ((ActivityResult) result).getClass();
                // Only -1 (Activity.RESULT_OK) calls onResultOk; other results are ignored.
                if (((ActivityResult) result).a == -1) {
                    selfMeetingFragment.onResultOk();
                    return;
                }
                return;
        }
    }
}
