/*
 * One Function1 class serving two callbacks chosen by the constructor int. Any nonzero value
 * updates a profile view model's timer from seconds; zero handles a profile-open result from the
 * voice history screen by marking the row opened and launching the profile screen.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistoryPerson;
import com.norlanor.dorvalia.data.entity.voicechat.VoiceOpenProfileResultInfo;
import com.norlanor.presenter.voicechat.ui.history.VoiceChatHistoryPeopleWithMeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceChatCallbackHandler implements Function1 {
    public final Object target;
    public final int mInteg;

    public VoiceChatCallbackHandler(Object obj, int integ) {
        this.mInteg = integ;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object o1) {
        int integ = this.mInteg;
        // A nonzero value selects the timer path, where the target must be a
        // ProfileProfileViewModel and the argument a Long, or the casts throw.
        if (integ != 0) {
            ProfileProfileViewModel viewModel = (ProfileProfileViewModel) this.target;
            // A value of 90 becomes 90000 below, and unboxing a null argument throws.
            Long l = (Long) o1;
            // Seconds to milliseconds
            viewModel.timerMillis.update(l * 1000);
            return Unit.INSTANCE;
        }
        VoiceChatHistoryPeopleWithMeActivity activity = (VoiceChatHistoryPeopleWithMeActivity) this.target;
        VoiceOpenProfileResultInfo info = (VoiceOpenProfileResultInfo) o1;
        VoiceHistoryAdapter adapter = activity.adapter;
        int pos = info.getPos();
        // Only a VoiceHistoryPerson at pos is marked opened and redrawn; any other item type there
        // is left alone.
        Object object = adapter.items.get(pos);
        if (object instanceof VoiceHistoryPerson) {
            ((VoiceHistoryPerson) object).setOpened(true);
            adapter.notifyItemChanged(pos);
        }
        int user_idx = info.getUser_idx();
        String situation = info.getSituation();
        ProfileArgs args = new ProfileArgs(situation, user_idx, null, false, false, 60);
        // Request code 2001 identifies this profile launch when its result returns to the
        // activity's onActivityResult.
        activity.startActivityForResult(ProfileActivityContract.INSTANCE.createIntent(activity, args), 2001);
        return Unit.INSTANCE;
    }
}
