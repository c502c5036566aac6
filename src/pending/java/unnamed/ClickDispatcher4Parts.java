package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.norlanor.manager.CommonDorvaliaCommandManager;

/**
 * ClickDispatcher4's kinds from 1 up: an older voice listen screen's command link, merged into the empty chat
 * list's listener by the shrinker; nothing in the app creates the listener with those kinds (the listen screen
 * as written has no such content), so they stay out of the build.
 */
final class ClickDispatcher4Parts {
    static void onClick(Object observServer, View view, int kind) {
        switch (kind) {
            default: {
                VoiceListenFragment fragment = (VoiceListenFragment) observServer;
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
