/*
 * A one-argument callback that casts its argument to String and passes it, with the held activity,
 * to showCandyDialog on a dialog helper, returning Unit.
 */
package unnamed;

import com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceMessageConsumer implements Function1 {
    public final MyVoiceMessageActivity activity;

    public VoiceMessageConsumer(MyVoiceMessageActivity myVoiceMessageActivity) {
        this.activity = myVoiceMessageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here, while a null argument passes the
        // cast.
        String str = (String) obj;
        int i = MyVoiceMessageActivity.INITIAL_FLAG;
        // the holder reference is always null here, so this call throws
        ((DialogHelper.Holder) null).helper.showCandyDialog(this.activity, str);
        return Unit.INSTANCE;
    }
}
