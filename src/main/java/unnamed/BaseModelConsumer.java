/*
 * Rx consumer that casts each emitted item to BaseModelV2 and otherwise ignores it, so the result
 * is discarded.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class BaseModelConsumer implements Consumer
{

    @Override
    public final void accept(Object obj)
    {
        BaseModelV2 model = (BaseModelV2)obj;
        Unit unit = Unit.INSTANCE;
    }
}
