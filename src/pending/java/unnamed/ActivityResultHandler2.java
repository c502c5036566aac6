package unnamed;

import androidx.activity.result.ActivityResult;

public final class ActivityResultHandler2 implements ActivityResultCallback {
    public final SelfMeetingFragment fragment;

    public ActivityResultHandler2(SelfMeetingFragment selfMeetingFragment) {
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
        CoroutineBuilders.launch(LifecycleFlows.scopeOf(selfMeetingFragment.getLifecycle()), null, null, new SelfMeetingFragment.StoreWebViewContractJob(selfMeetingFragment, null), 3);
    }
}
