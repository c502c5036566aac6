/*
 * Handles a BaseModelV2 reply for fast matching on a VoiceChatViewModel by sorting the reply code
 * into three outcomes. A 2xx code starts fast matching, a 402 quits it, and any other code shows
 * the server message. The $reset flag set at construction decides whether the signal server is
 * reconnected first.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FastMatchResultHandler implements Function1 {

    public final boolean $reset;
    public final VoiceChatViewModel viewModel;

    public FastMatchResultHandler(final boolean reset, final VoiceChatViewModel voiceChatViewModel) {
        super();
        this.$reset = reset;
        this.viewModel = voiceChatViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        final VoiceChatViewModel voiceChatViewModel = this.viewModel;
        // The argument must be a BaseModelV2; any other type throws ClassCastException here.
        int code = ((BaseModelV2) obj).getCode();
        // Any code from 200 to 299 counts as success, so 204 starts matching just as 200 does.
        if (200 <= code && code < 300) {
            if (this.$reset) {
                voiceChatViewModel.connectSignalServer();
            }
            voiceChatViewModel.activityEvents.setValue(VoiceChatActivity.UiEvent.START_FAST_MATCHING);
        } else {
            // Only 402 quits; a code such as 500 falls through and posts the reply's message to
            // toastMessages instead.
            if (code == 402) {
                voiceChatViewModel.activityEvents.setValue(VoiceChatActivity.UiEvent.QUIT_FAST_MATCHING);
            } else {
                voiceChatViewModel.toastMessages.setValue(((BaseModelV2) obj).getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
