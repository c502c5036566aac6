package unnamed;

import android.content.Context;

public final class SignUpTermsContextInjector
    implements androidx.activity.contextaware.OnContextAvailableListener
{

    public final InjectableActivity2 injector;

    public SignUpTermsContextInjector(InjectableActivity2 injectableactivity2)
    {
        injector = injectableactivity2;
    }

    @Override
    public final void onContextAvailable(Context context)
    {
        injector.inject();
    }
}
