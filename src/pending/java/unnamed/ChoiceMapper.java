/*
 * Adapts a Kotlin mapper into an RxJava Function, with mode choosing which concrete mapper type is
 * expected and what its result is cast to.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class ChoiceMapper implements Function {
    public final int mode;
    public final Function1 mapper;

    public ChoiceMapper(int i, Function1 function1) {
        this.mode = i;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object p0) {
        // Mode 0 needs a RecommendSelector and yields a Choice.Recommend; any other mode needs a
        // SingleSourceFactory and yields a SingleSource, so a mismatched pair fails with
        // ClassCastException.
        switch (this.mode) {
            case 0:
                RecommendSelector tmp0 = (RecommendSelector) this.mapper;
                return (Choice.Recommend) tmp0.invoke(p0);
            default:
                SingleSourceFactory this$0 = (SingleSourceFactory) this.mapper;
                return (SingleSource) this$0.invoke(p0);
        }
    }
}
