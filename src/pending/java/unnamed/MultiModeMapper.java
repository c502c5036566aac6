/*
 * Function1 whose mode picks the mapping: 0 sets a "year" description on a semantics builder, 1
 * builds a ListScrollState from a two-number list, and any other mode passes a Throwable to
 * ResponseUtils.errorToSingle with BaseModelV2.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiModeMapper implements Function1 {
    public final int mode;

    public MultiModeMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                SemanticsBuilder semantics = (SemanticsBuilder) value;
                semantics.getClass();
                NullChecks.setDescription(semantics, "year");
                return Unit.INSTANCE;
            case 1:
                List list = (List) value;
                // Needs at least two numbers; for example [3, 40] gives ListScrollState(3, 40),
                // and a shorter list throws IndexOutOfBoundsException.
                return new ListScrollState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            default:
                Throwable error = (Throwable) value;
                error.getClass();
                new BaseModelV2();
                return ResponseUtils.errorToSingle(error, BaseModelV2.class);
        }
    }
}
