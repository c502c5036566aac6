/*
 * Combines a response with a Boolean flag into a Pair, casting each argument, for use as an RxJava
 * zip function.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;

import android.util.Pair;

import io.reactivex.functions.BiFunction;

public final class ResponseWithFlagZip implements BiFunction {
    @Override
    public final Object apply(Object response, Object hasVoice) {
        return new Pair<>((BaseModelV2) response, (Boolean) hasVoice);
    }
}
