/*
 * Returns the value held by the Selection.Value argument; the receiver is only cast to Selectable.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class ValueSelector implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object selection) {
        Selectable selectable = (Selectable) receiver;
        return ((Selection.Value) selection).value;
    }
}
