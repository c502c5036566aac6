package unnamed;

import android.content.Context;

public final class ContextInjector6
    implements androidx.activity.contextaware.OnContextAvailableListener
{

    public final InjectableActivity2 injector;

    public ContextInjector6(InjectableActivity2 injectableactivity2)
    {
        injector = injectableactivity2;
    }

    @Override
    public final void onContextAvailable(Context context)
    {
        injector.inject();
    }
}
