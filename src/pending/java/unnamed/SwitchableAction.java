/*
 * Function0 whose body is chosen by caseIndex. Case 0 wraps the Function1 that a HostState holds
 * in a CallbackWrapper. Any other index opens TogetherStorageActivity from the captured Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norlanor.presenter.together.storage.TogetherStorageActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SwitchableAction implements Function0 {
    public final Object captured;
    public final int caseIndex;

    public SwitchableAction(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            // Wraps whatever Function1 the HostState holds at call time.
            case 0: {
                return new CallbackWrapper((Function1)
                        ((HostState) captured).getValue());
            }
            default: {
                Context context = (Context) captured;

                // No flags are set on the Intent, so the new activity starts in the task of the
                // captured Context when that Context is an Activity.
                context.startActivity(new Intent(context, TogetherStorageActivity.class));

                return Unit.INSTANCE;
            }
        }
    }
}
