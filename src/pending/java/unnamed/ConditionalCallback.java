/*
 * Runs a click action for a profile input field, first setting the shared HostState to true. When
 * condition holds, the callback receives an empty string. Otherwise it receives the stored text,
 * focus is cleared from the input scope, and the extra action runs only if the field's isAutoNext
 * flag is set.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalCallback implements Function0 {
    public final boolean condition;
    public final Function1 callback;
    public final String text;
    public final InputScope scope;
    public final ProfileInputField input;
    public final Function0 action;
    public final HostState state;

    public ConditionalCallback(boolean condition, Function1 callback, String text, InputScope scope, ProfileInputField input, Function0 action, HostState state) {
        this.condition = condition;
        this.callback = callback;
        this.text = text;
        this.scope = scope;
        this.input = input;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Set before either branch runs, so the state is true whichever path follows.
        this.state.setValue(Boolean.TRUE);

        if (this.condition) {
            this.callback.invoke("");
        } else {
            this.callback.invoke(this.text);
            this.scope.clearFocus(false);
            if (this.input.isAutoNext) {
                this.action.invoke();
            }
        }

        return Unit.INSTANCE;
    }
}
