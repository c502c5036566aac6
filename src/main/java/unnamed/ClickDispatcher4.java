package unnamed;

import android.content.Context;
import android.view.View;

import com.norlanor.components.chat.NoChatRoomView;

/**
 * kind 0 expects a NoChatRoomView and opens the like-message guide; the other kinds wait in
 * ClickDispatcher4Parts.
 */
public final class ClickDispatcher4 implements View.OnClickListener {
    public final int kind;
    public final Object observServer;

    public ClickDispatcher4(Object observServer, int kind) {
        this.kind = kind;
        this.observServer = observServer;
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
            default:
                // Other kinds (a voice listen screen's command link) were merged into this listener;
                // nothing creates them, so they wait in ClickDispatcher4Parts.
                break;
        }
    }
}
