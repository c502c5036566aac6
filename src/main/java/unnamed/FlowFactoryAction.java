/*
 * Builds the play ground list adapter for a fragment on demand, pairing it with a FlowSource of
 * kind 2 over the same fragment.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class FlowFactoryAction implements Function0<PlayGroundAdapter> {
    public final PlayGroundFragment fragment;

    public FlowFactoryAction(PlayGroundFragment playGroundFragment) {
        this.fragment = playGroundFragment;
    }

    @Override
    public final PlayGroundAdapter invoke() {
        PlayGroundFragment playGroundFragment = this.fragment;
        // A new FlowSource and adapter are created on every call, so callers that need one shared
        // adapter must hold on to the result.
        FlowSource flowSource = new FlowSource(playGroundFragment, 2);
        return new PlayGroundAdapter(playGroundFragment, flowSource);
    }
}
