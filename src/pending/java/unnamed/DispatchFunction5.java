/*
 * Acts as one function whose behavior is picked by kind. With 0 it builds a view from a
 * destination, with 1 it configures a FlowBuilder, and with any other value it builds a text
 * deletion command from an editing state. Each branch casts the argument to a different type, so
 * kind must match what callers pass in.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction5 implements Function1 {
    public final int kind;

    public DispatchFunction5(int kind){ this.kind = kind;}

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        switch(kind) {
            case 0: {
                NavigationDestination dest = (NavigationDestination) p;
                // Destinations of any other type produce null rather than a view.
                if (dest instanceof ViewDestination) {
                    ViewFactory factory = ((ViewDestination) dest).viewFactory;
                    return factory.createView(factory.args);
                }
                return null;
            }
            case 1: {
                FlowBuilder flowBuilder = (FlowBuilder) p;
                return ((FlowBuilder) flowBuilder.configure(SemanticsGroupToggleable.DEFAULT)).scale(0.3f);
            }
            default: {
                EditingState textState = (EditingState) p;
                Number beforeCursor = textState.countBeforeCursor();
                // A null count yields null, so no command is made.
                if (beforeCursor != null) {
                    int len = beforeCursor.intValue();
                    long selection = textState.selection;
                    // value unused
                    int rangeConstant = TextRangeDefaults.VALUE;
                    // Keeps only the low 32 bits of selection; for example, a low half of 10 with
                    // len 3 gives DeleteSurroundingTextCommand(7, 0).
                    int token = (int)(selection & 0xFFFFFFFFL);
                    return new DeleteSurroundingTextCommand(token - len, 0);
                }
                return null;
            }
        }
    }
}
