/*
 * Handles an activity result on behalf of a SelfMeetingFragment. An OK result first calls the
 * fragment's handleResultOk. Then, for any result code, a StoreWebViewContractJob is launched in
 * the fragment's lifecycle coroutine scope.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleKt;

public final class SelfMeetingResultCallback implements ActivityResultCallback {
    public final SelfMeetingFragment fragment;

    public SelfMeetingResultCallback(SelfMeetingFragment selfMeetingFragment) {
        this.fragment = selfMeetingFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        SelfMeetingFragment selfMeetingFragment = this.fragment;
        // handleResultOk runs only when result.a is -1, which is the value of Activity.RESULT_OK.
        // The store job below launches for every result.
        if (result.a == -1) {
            selfMeetingFragment.handleResultOk();
        }
        // The job starts after handleResultOk has returned. It is tied to the fragment's lifecycle
        // scope, so it is cancelled if that lifecycle is destroyed.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(selfMeetingFragment.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelfMeetingFragment.StoreWebViewContractJob(selfMeetingFragment, null));
    }
}
