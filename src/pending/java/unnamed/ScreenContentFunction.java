/*
 * Compose content lambda whose invoke takes a Composer and the changed flags as an Integer, with
 * kind choosing what to render. Kind 0 treats target as a CSCenterActivity and passes
 * ScreenHost.setContent a composable wrapping CSCenterContent. Any other kind treats target as a
 * UserState and provides FirebaseEventLogger.INSTANCE through a composition local around
 * UserContent. Both branches return Unit.
 */
package unnamed;

import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentFunction implements Function2 {
    public final int kind;
    public final Object target;

    public ScreenContentFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        int kind = this.kind;
        Object target = this.target;
        boolean defaultFlag = false;
        switch (kind) {
            case 0:
                {
                    CSCenterActivity activity = (CSCenterActivity) target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                    int intValue = (Integer) value1;
                    int defaultValue = CSCenterActivity.DEFAULT_VALUE;
                    // Composer.shouldExecute decides from the flags whether the body runs. When
                    // the low two bits equal 2, the first argument is false, and if it declines,
                    // skipToGroupEnd skips this group.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        ScreenHost.setContent(ComposableLambdaFactory.composableLambda(-379482555, new CSCenterContent(activity, 0), composer), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    UserState state = (UserState) target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                    int intValue = (Integer) value1;
                    // defaultFlag is always false, so this condition is the same one kind 0 uses.
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : defaultFlag, intValue & 1)) {
                        ProvideCompositionLocals.provide(LocalsHolder.local.provides(FirebaseEventLogger.INSTANCE), ComposableLambdaFactory.composableLambda(-1030806739, new UserContent(state), composer), composer, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
