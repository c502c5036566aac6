/*
 * Runs the sign-up profile activity's injection as soon as a context becomes available, whatever
 * that context is.
 */
package unnamed;

import android.content.Context;

public final class InjectorContextListener implements ContextAvailableListener {
    public final SignUpProfileActivityBase presenter;

    public InjectorContextListener(SignUpProfileActivityBase signUpProfileActivityBase) {
        this.presenter = signUpProfileActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.presenter.inject();
    }
}
