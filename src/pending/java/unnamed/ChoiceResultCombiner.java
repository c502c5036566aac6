/*
 * Two-argument function that encodes a ChoiceResult's code with ValueEncoder against the given
 * ChoiceContext. It returns the encoded code followed by the result's value, built with
 * Collections2.of.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class ChoiceResultCombiner implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        ChoiceContext context = (ChoiceContext) p1;
        ChoiceResult result = (ChoiceResult) p2;
        return Collections2.of(new Object[]{ValueEncoder.encode(new ChoiceResult.Code(result.code), PairFactories.pairE, context), result.value});
    }
}
