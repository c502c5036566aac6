/*
 * Gives a no-argument callback that, when run, sets one HostState to true and another to false,
 * then returns Unit.
 */
package unnamed;

import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResetFlagsAction implements Function0 {
    public final HostState showState;
    public final HostState hideState;

    /**
     * The first argument becomes showState and the second hideState, so swapping them at a call
     * site reverses which state ends up true.
     */
    public ResetFlagsAction(HostState hostState, HostState hostState2) {
        this.showState = hostState;
        this.hideState = hostState2;
    }

    /**
     * Writes true to showState, then false to hideState. Repeated calls leave the same values.
     */
    @Override
    public final Object invoke() {
        int stableFlag = CSCenterActivity.stableFlag;
        Boolean shown = Boolean.TRUE;
        this.showState.setValue(shown);
        Boolean hidden = Boolean.FALSE;
        this.hideState.setValue(hidden);
        return Unit.INSTANCE;
    }
}
