/*
 * A Function1 whose first and second fields change meaning with kind: a Job and a callback for
 * kind 0, and for other kinds a result function and a MutableState that is reset after each
 * Integer result.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GuardedInvokeAction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public GuardedInvokeAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiver) {
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Kind 0 handles an error. The callback runs only while the job is not cancelled,
        // and the error itself is never inspected.
        switch (this.kind) {
            case 0:
                Job sheetState = (Job) firstValue;
                Function0 callback = (Function0) secondValue;
                Throwable error = (Throwable) receiver;
                if (!sheetState.isCancelled()) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function1 onResult = (Function1) firstValue;
                MutableState hostState = (MutableState) secondValue;
                Integer snackbarResult = (Integer) receiver;
                // getClass() makes a null result fail before onResult runs.
                snackbarResult.getClass();
                onResult.invoke(snackbarResult);
                // The state is set to false only after onResult returns, so an exception thrown by
                // onResult leaves it unchanged.
                hostState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
