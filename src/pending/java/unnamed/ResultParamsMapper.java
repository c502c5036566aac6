/*
 * Builds a ResultParams from a RawParams by copying its four fields in the same order.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ResultParamsMapper implements Function1 {
    @Override
    public final Object invoke(Object parent) {
        RawParams it = (RawParams) parent;
        
        return new ResultParams(it.first, it.second, it.third, it.fourth);
    }
}
