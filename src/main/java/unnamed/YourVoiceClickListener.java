/*
 * Logs a content-selection event for the voice item, then opens the voice message screen on its
 * record tab using the container's context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity;

public final class YourVoiceClickListener implements View.OnClickListener {

    public final ViewGroup container;

    /**
     * The adapter argument is not kept; only the container is needed to reach a context.
     */
    public YourVoiceClickListener(PlayGroundAdapter adapter, ViewGroup container) {
        this.container = container;
    }

    @Override
    public final void onClick(View v) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.YOUR_VOICE_V2.getViewTypeKey());
        Context context = container.getContext();
        VoiceMessageActivity.VoiceMessageIntents.INSTANCE.start(context, VoiceMessageActivity.Tab.RECORD.getView());
    }
}
