package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity as soon as a context is available. The context itself is unused.
 */
public final class ContextInjector3 implements OnContextAvailableListener
{
    @Override
    public final void onContextAvailable(final Context context)
    {
        injector.inject();
    }

    public ContextInjector3(final InjectableChatActivity activity)
    {
        injector = activity;
    }

    public final InjectableChatActivity injector;
}
