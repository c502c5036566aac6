/*
 * Adds the stored text to a TextBlock builder scope with two DEFAULT text marks, then returns
 * Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TextAction implements Function1 {
    public final String text;

    public TextAction(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        ((TextBlock.Builder.Scope)obj).add(this.text, new TextMark[] {TextMarks.DEFAULT, TextMarks.DEFAULT});
        return Unit.INSTANCE;
    }
}
