package unnamed;

import android.content.Context;

public final class ContextInjector6
    implements androidx.activity.contextaware.OnContextAvailableListener
{

    public final InjectableSignUpTermsActivity injector;

    public ContextInjector6(InjectableSignUpTermsActivity activity)
    {
        injector = activity;
    }

    @Override
    public final void onContextAvailable(Context context)
    {
        injector.inject();
    }
}
