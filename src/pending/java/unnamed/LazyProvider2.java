/*
 * Holds three deferred actions as a Function0, chosen by kind. Kind 0 returns the Scrubber held in
 * a HostState. Kind 1 launches ReceiveInterestMessageActivity from an ExecuteMainLandingFragment.
 * Any other kind looks up the AppEntryPoint component from a Context and returns its dependency.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyProvider2 implements Function0 {
    public final int kind;
    public final Object target;

    public LazyProvider2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Scrubber scrubber = (Scrubber) ((HostState) this.target).getValue();
                // A missing Scrubber is reported through both helpers, and null is returned if
                // neither of them stops execution.
                if (scrubber == null) {
                    ErrorLogger.report("Required value was null.");
                    NullabilityChecks.reportRequiredValue();
                    scrubber = null;
                }
                return scrubber;
            }
            case 1: {
                ExecuteMainLandingFragment fragment = (ExecuteMainLandingFragment) this.target;
                int i = ReceiveInterestMessageActivity.DEFAULT_RESULT;
                Context requireContext = fragment.requireContext();
                // The intent is built with -1 and true and started through the fragment's
                // intentLauncher, so any result goes to that launcher.
                Intent createIntent = ReceiveInterestMessageActivity.Companion.createIntent(requireContext, -1, true);
                fragment.intentLauncher.launch(createIntent);
                return Unit.INSTANCE;
            }
            default:
                return ComponentLookup.find((Context) this.target, AppEntryPoint.class).getDependency();
        }
    }
}
