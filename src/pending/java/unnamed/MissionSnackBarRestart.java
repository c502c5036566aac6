/*
 * Two-argument callback that calls MissionSnackBar again with the Composer it receives. It also
 * passes the click handler, color, mission step, modifier and action-button content captured at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MissionSnackBarRestart implements Function2 {
    public final Function0 onSnackBarActionButtonClick;
    public final long color;
    public final MissionStep missionStep;
    public final AnimationUtil modifier;
    public final ComposableBlock snackBarActionButtonContent;
    public final int changed;

    public MissionSnackBarRestart(Function0 onSnackBarActionButtonClick, long color, MissionStep missionStep, AnimationUtil modifier, ComposableBlock snackBarActionButtonContent, int changed) {
        this.onSnackBarActionButtonClick = onSnackBarActionButtonClick;
        this.color = color;
        this.missionStep = missionStep;
        this.modifier = modifier;
        this.snackBarActionButtonContent = snackBarActionButtonContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed flags are ORed with 1 before ChangedFlags.update, so bit 0 is always
        // set. For example, changed = 6 becomes 7, and changed = 7 stays 7.
        int flags = ChangedFlags.update(this.changed | 1);
        MissionActivityScreenContentKt.MissionSnackBar(this.onSnackBarActionButtonClick, this.color, this.missionStep, this.modifier, this.snackBarActionButtonContent, composer, flags);
        return Unit.INSTANCE;
    }
}
