/*
 * Maps a Lifecycle2 argument to a new FlagResetDisposable over the stored SelectionManager; a
 * non-Lifecycle2 argument throws ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ModelCreator implements Function1 {

    public final SelectionManager source;

    public ModelCreator(SelectionManager source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object contentState) {
        Lifecycle2 composition = (Lifecycle2) contentState;
        return new FlagResetDisposable(source);
    }
}
