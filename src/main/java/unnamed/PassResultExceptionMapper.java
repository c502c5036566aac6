/*
 * Kotlin one-argument function that turns an error into a value through
 * ResponseUtils.errorToSingleValue, with Choice.PassResult as the target type; a null error fails
 * at getClass() first.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import kotlin.jvm.functions.Function1;

public final class PassResultExceptionMapper implements Function1 {
    @Override
    public final Object invoke(Object t) {
        Throwable error = (Throwable) t;
        error.getClass();
        return ResponseUtils.errorToSingleValue(error, Choice.PassResult.class);
    }
}
