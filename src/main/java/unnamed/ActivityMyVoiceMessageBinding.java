/*
 * Inflates activity_my_voice_message with no parent and looks up its views once, in the private
 * constructor, so each field holds the same view for the binding's lifetime. inflate is the only
 * way to build one, and getRoot returns the FrameLayout that inflate cast the layout root to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;

/** View binding of layout activity_my_voice_message (one of the user's voice messages and its reactions). */
public final class ActivityMyVoiceMessageBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView myVoiceMessageBack;
    public final TextView myVoiceMessageDelete;
    public final SwipeRefreshLayout myVoiceMessageRefreshLayout;
    public final RecyclerView myVoiceMessageItemContainer;
    public final ProgressBar myVoiceMessageWaiting;

    /**
     * findViewById gives null for an id the layout lacks, and no check follows here, so each field
     * is only present if the layout has its id.
     */
    private ActivityMyVoiceMessageBinding(FrameLayout root) {
        this.rootView = root;
        this.myVoiceMessageBack = root.findViewById(R.id.my_voice_message_back);
        this.myVoiceMessageDelete = root.findViewById(R.id.my_voice_message_delete);
        this.myVoiceMessageRefreshLayout = root.findViewById(R.id.my_voice_message_refresh_layout);
        this.myVoiceMessageItemContainer = root.findViewById(R.id.my_voice_message_item_container);
        this.myVoiceMessageWaiting = root.findViewById(R.id.my_voice_message_waiting);
    }

    /**
     * Inflating with a null parent and attachToRoot false returns the layout's own root view, and
     * the cast throws ClassCastException unless that root is a FrameLayout.
     */
    public static ActivityMyVoiceMessageBinding inflate(LayoutInflater inflater) {
        return new ActivityMyVoiceMessageBinding((FrameLayout) inflater.inflate(R.layout.activity_my_voice_message, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
