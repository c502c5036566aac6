/*
 * Kotlin mapper whose kind picks the conversion: kind 0 wraps a Float in a SizeValues.Value, and
 * any other kind returns whether a FeedRecyclerModel's view type is 3.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class SologramMapper implements Function1 {
    public final int kind;

    public SologramMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                float floatValue = (Float) obj;
                SizeValues.Value.constructorImpl(floatValue);
                return new SizeValues.Value(floatValue);
            default:
                FeedRecyclerModel feedRecyclerModel = (FeedRecyclerModel) obj;
                return Boolean.valueOf(feedRecyclerModel.viewType == 3);
        }
    }
}
