/*
 * Holds the quit dialog's title, message, confirm and cancel views, each looked up once by id
 * under the given root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.DorvaLia.R;

/** The views of view_voice_chat_quit_dialog (VoiceChatQuitDialog). */
public final class VoiceChatQuitDialogBinding {
    public final View root;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView confirmView;
    public final TextView cancelView;

    private VoiceChatQuitDialogBinding(View root) {
        this.root = root;
        titleView = root.findViewById(R.id.title_view);
        contentView = root.findViewById(R.id.content_view);
        confirmView = root.findViewById(R.id.confirm_view);
        cancelView = root.findViewById(R.id.cancel_view);
    }

    public static VoiceChatQuitDialogBinding bind(View root) {
        // Unlike the other bindings here, it does not implement ViewBinding and takes a root of
        // any view type without a cast.
        return new VoiceChatQuitDialogBinding(root);
    }
}
