/*
 * Wraps one object that plays two roles. In transform it is cast to a Curve; in onActivityResult
 * it is cast to an ExecuteMainLandingFragment. Each method therefore works only when target holds
 * the matching type.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

public final class DelegatingCallback implements CallableTask, ActivityResultCallback {
    public final Object target;

    public DelegatingCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public double transform(double d) {
        return CurveMath.evaluate((Curve) target, d);
    }

    @Override
    public void onActivityResult(Object result) {
        ExecuteMainLandingFragment fragment = (ExecuteMainLandingFragment) target;
        BlockState blockState = (BlockState) result;
        // Only UserBlocked passes its userId to the view model. Idle is ignored, and any other
        // state goes to Assertions2.unreachable.
        if (blockState instanceof BlockState.UserBlocked) {
            fragment.getViewModel().onUserBlocked(((BlockState.UserBlocked) blockState).userId);
        } else if (!blockState.equals(BlockState.Idle.INSTANCE)) {
            Assertions2.unreachable();
        }
    }
}
