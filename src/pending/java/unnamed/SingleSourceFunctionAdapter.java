/*
 * Each input goes to apply.invoke, and the explicit cast makes a result that is not a SingleSource
 * fail here with ClassCastException.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** ApplyFunction의 결과를 SingleSource로 돌려주는 RxJava Function 어댑터 */
public final class SingleSourceFunctionAdapter implements Function {
    public final ApplyFunction apply;

    public SingleSourceFunctionAdapter(ApplyFunction apply) {
        this.apply = apply;
    }

    @Override
    public final Object apply(Object t) {
        return (SingleSource) apply.invoke(t);
    }
}
