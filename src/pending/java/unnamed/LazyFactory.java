/*
 * Lazily supplies one of two objects, chosen by kind. Kind 0 returns the result of a static call
 * on the stored ad list view. Any other kind builds a new voice-message recording fragment for the
 * stored activity. arg must hold the type its kind expects, or the cast in invoke throws
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity;
import com.tnkfactory.ad.AdListViewImpl;
import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Function0 {
    public final int kind;

    public final Object arg;

    public LazyFactory(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.arg;
        switch (i) {
            case 0:
                return AdListViewImpl.d((AdListViewImpl) obj);
            default:
                VoiceMessageActivity voiceMessageActivity = (VoiceMessageActivity) obj;
                int i2 = VoiceMessageActivity.defaultIndex;
                // The view model's referFrom goes into the fragment's arguments under the key
                // "from", so the fragment can read the same value back; a null referFrom is stored
                // as null.
                String str = voiceMessageActivity.getViewModel().referFrom;
                Fragment voiceMsgRecordFragment = new VoiceMsgRecordFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", str);
                voiceMsgRecordFragment.setArguments(bundle);
                return voiceMsgRecordFragment;
        }
    }
}
