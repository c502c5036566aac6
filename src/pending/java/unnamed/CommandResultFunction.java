/*
 * RxJava Function whose apply branches on kind. Kind 0 passes payload, as a LocalListMapper, and
 * the value to the command manager's static mapper. Any other kind invokes payload as a mapper
 * that returns a SingleSource.
 */
package unnamed;

import com.norlanor.manager.CommonDorvaliaCommandManager;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class CommandResultFunction implements Function {
    public final int kind;
    public final Function1 payload;

    public CommandResultFunction(int i, Function1 function) {
        kind = i;
        payload = function;
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        Function1 payload = this.payload;
        switch (kind) {
            case 0:
                return CommonDorvaliaCommandManager.invokeLocalListMapper((LocalListMapper) payload, value);
            default:
                {
                    SingleSourceFunction mapper = (SingleSourceFunction) payload;
                    // Calling getClass throws NullPointerException for a null value before the
                    // mapper runs.
                    value.getClass();
                    return (SingleSource) mapper.invoke(value);
                }
        }
    }
}
