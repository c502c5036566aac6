/*
 * Forwards the context-available callback to the wrapped chat activity's inject(), so injection
 * runs once a context exists; the passed context itself is not read.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChatActivityContextInjector implements OnContextAvailableListener
{
    @Override
    public final void onContextAvailable(final Context context)
    {
        injector.inject();
    }

    public ChatActivityContextInjector(final InjectableChatActivity activity)
    {
        injector = activity;
    }

    public final InjectableChatActivity injector;
}
