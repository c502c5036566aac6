/*
 * Once a context is available, runs the sign-up terms activity's injection by calling inject on
 * the activity the listener was built with.
 */
package unnamed;

import android.content.Context;

public final class SignUpTermsContextInjector
    implements androidx.activity.contextaware.OnContextAvailableListener
{

    public final InjectableSignUpTermsActivity injector;

    public SignUpTermsContextInjector(InjectableSignUpTermsActivity activity)
    {
        injector = activity;
    }

    @Override
    public final void onContextAvailable(Context context)
    {
        injector.inject();
    }
}
