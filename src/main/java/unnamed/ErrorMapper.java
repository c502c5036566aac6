/*
 * Maps its input according to a kind fixed at construction. Kind 0 turns a throwable into a failed
 * Single. An HTTP error with an error body is replaced by the error that ResultUtils extracts from
 * it; any other throwable fails the Single unchanged.
 */
package unnamed;

import io.reactivex.Single;

import retrofit2.HttpException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorMapper implements Function1 {
    public ErrorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                Throwable throwable = (Throwable)object;
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException)throwable;
                    if (ResultUtils.hasErrorBody(httpException)) {
                        return Single.error(ResultUtils.extractError(httpException));
                    }
                }
                return Single.error(throwable);
            }
            // Every kind except 0 casts the input to Long, so other input types throw
            // ClassCastException. The value itself is discarded and Unit is returned.
            default: {
                ((Long)object).longValue();
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
}
