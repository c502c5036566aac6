/*
 * Lazy supplier for the voice message screen, chosen by kind. Kind 0 builds a MyVoiceAdapter from
 * the activity's view model. Any other kind gets the repository through EntryPointLookup with
 * VoiceMessageEntryPoint.
 */
package unnamed;

import android.content.Context;

import com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity;
import kotlin.jvm.functions.Function0;

public final class VoiceMessageSupplier implements Function0 {
    public final int kind;
    public final Context context;

    public VoiceMessageSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0: {
                // Kind 0 requires the context to be a MyVoiceMessageActivity, or the cast throws.
                MyVoiceMessageActivity activity = (MyVoiceMessageActivity) context;
                return new MyVoiceAdapter(activity.getViewModel());
            }
            default:
                return EntryPointLookup.get(context, VoiceMessageEntryPoint.class).repository();
        }
    }
}
