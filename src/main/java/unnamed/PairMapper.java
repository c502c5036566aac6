/*
 * Combines two BaseModelV2 results into a Kotlin Pair, first then second.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

public final class PairMapper implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        BaseModelV2 first = (BaseModelV2) obj;
        BaseModelV2 second = (BaseModelV2) obj2;
        // These getClass calls throw NullPointerException if either model is null.
        first.getClass();
        second.getClass();
        return new Pair<>(first, second);
    }
}
