/*
 * Kotlin function that casts its argument to Throwable and maps it through
 * ResponseUtils.errorToBaseModelSingle for RecommendMarker results.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.marker.RecommendMarker;
import kotlin.jvm.functions.Function1;

public final class RecommendErrorMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Throwable error = (Throwable) o;
        return ResponseUtils.errorToBaseModelSingle(error, RecommendMarker.class);
    }
}
