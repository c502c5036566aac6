package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.norlanor.components.chat.NoChatRoomView;
import com.norlanor.manager.CommonDorvaliaCommandManager;

/**
 * kind 0 expects a NoChatRoomView and opens the like-message guide; any other kind expects a
 * VoiceListenFragment. A mismatched target throws ClassCastException.
 */
public final class ClickDispatcher4 implements View.OnClickListener {
    public final int kind;
    public final Object observServer;

    public ClickDispatcher4(Object obj, int i) {
        this.kind = i;
        this.observServer = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                NoChatRoomView noChatRoomView = (NoChatRoomView) this.observServer;
                Context context = noChatRoomView.getContext();
                WebLauncher.INSTANCE.openUrl(context, 12, "user/guide/like-message");
                break;
            }
            default: {
                VoiceListenFragment fragment = (VoiceListenFragment) this.observServer;
                String commandUrl = fragment.getContent().commandUrl;
                // Without a command URL the click does nothing.
                if (commandUrl != null) {
                    Uri uri = Uri.parse(commandUrl);
                    Context context = fragment.requireContext();
                    CommonDorvaliaCommandManager.Companion.executeOrOpenUrl(uri, context);
                }
                break;
            }
        }
    }
}
