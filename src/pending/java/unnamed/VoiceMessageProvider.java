/*
 * Function0 that builds a new VoiceMessageActivity.Factory on each invoke, from the activity's
 * dependency and an ActivityAction bound to the same activity with mode 2.
 */
package unnamed;

import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity;
import kotlin.jvm.functions.Function0;

public final class VoiceMessageProvider implements Function0 {
    public final VoiceMessageActivity activity;

    public VoiceMessageProvider(VoiceMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int initFlag = VoiceMessageActivity.INIT_FLAG;
        VoiceMessageActivity activity;
        return new VoiceMessageActivity.Factory((activity = this.activity).getDependency(), new ActivityAction(activity, 2));
    }
}
