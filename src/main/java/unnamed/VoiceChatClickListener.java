/*
 * Click handler for a voice-chat row in the playground list. It logs a select-content event with
 * the voice-chat view-type key. It then takes the item at the holder's position in the adapter's
 * list and passes that item's URL, with the parent's context, to the command manager.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.manager.CommonDorvaliaCommandManager;
import com.norlanor.dorvalia.data.entity.playground.PlayGroundVoiceChat;

public final class VoiceChatClickListener implements View.OnClickListener {
    public VoiceChatClickListener(PlayGroundAdapter adapter, RecyclerView.ViewHolder viewHolder, ViewGroup parent) {
        super();
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.VOICE_CHAT.getViewTypeKey());
        CommonDorvaliaCommandManager.Companion companion = CommonDorvaliaCommandManager.Companion;
        // The entry is cast to PlayGroundVoiceChat, so any other item type at that position fails
        // with ClassCastException.
        Object voiceChat = adapter.getGrounds().get(viewHolder.getPosition());
        // getClass() here only makes a null entry fail with NullPointerException.
        voiceChat.getClass();
        Uri uri = Uri.parse(((PlayGroundVoiceChat)voiceChat).getUrl());
        Context context = this.parent.getContext();
        companion.executeOrOpenUrl(uri, context);
    }

    public final PlayGroundAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final ViewGroup parent;
}
