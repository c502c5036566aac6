/*
 * Setter callback whose type picks the value it handles. Type 0 stores a copy of a TextInputValue
 * with its text limited to 1000 characters, and any other type stores the TextStyleSpec as
 * received.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetterLambda implements Function1 {

    @Override
    public final Object invoke(Object value) {
        switch (type){
            case 0:
                TextInputValue it = (TextInputValue) value;
                // For example, a 1500-character text is stored as its first 1000 characters, while
                // shorter text is copied unchanged.
                this.state.setValue(TextInputValue.copyWithText(it, StringExtensions.take(1000, it.annotatedText.text)));
                return Unit.INSTANCE;
            default:
                TextStyleSpec style = (TextStyleSpec) value;
                this.state.setValue(style);
                return Unit.INSTANCE;
        }
    }

    public StateSetterLambda(HostState state, int type) {
        this.state = state;
        this.type = type;
    }

    public final HostState state;
    public final int type;

}
