/*
 * Turns a FieldPair of two int states into a two-element list of their current ints, first then
 * second. The receiver is cast but otherwise unused.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class IntegerPairMapper implements Function2 {
    public IntegerPairMapper() {
    }

    @Override
    public final Object invoke(final Object receiver, final Object value) {
        ReceiverScope scope = (ReceiverScope) receiver;

        Integer[] objects = new Integer[2];
        FieldPair pair = (FieldPair) value;

         objects[0] = ((MutableIntStateImpl) pair.values.first).getIntValue();
         objects[1] = ((MutableIntStateImpl) pair.values.second).getIntValue();

         return ArrayHelpers.asList(objects);
    }
}
