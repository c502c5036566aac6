/*
 * RxJava mapping function that routes each value by kind: kind 0 passes it to
 * CommonDorvaliaCommandManager with the mapper as a PurchaseMapper, and any other kind applies the
 * mapper as a ProfileSearchErrorMapper and returns its SingleSource.
 */
package unnamed;

import com.norlanor.manager.CommonDorvaliaCommandManager;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class ResultMapper2
        implements Function {
    public final int kind;
    public final Function1 mapper;

    public ResultMapper2(int kind, Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return CommonDorvaliaCommandManager.invokePurchaseMapper((PurchaseMapper) mapper, value);
            default:
                ProfileSearchErrorMapper errorMapper = (ProfileSearchErrorMapper) mapper;
                // A null value throws NullPointerException here.
                value.getClass();
                return (SingleSource) errorMapper
                        .invoke(value);
        }
    }
}
