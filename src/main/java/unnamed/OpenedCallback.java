package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Runs the opener once the card has been opened on the server (ChoiceProfileClickListener). */
public final class OpenedCallback implements Function1<Object, Unit> {
    private final Function0<Unit> opener;

    public OpenedCallback(Function0<Unit> opener) {
        this.opener = opener;
    }

    @Override
    public Unit invoke(Object result) {
        opener.invoke();
        return Unit.INSTANCE;
    }
}
