package unnamed;

import android.view.View;

/**
 * ViewCallbackInvoker's selector 0: a tab's account-block observer (the built TabChoiceBaseFragment observes the
 * block itself), merged into the sologram feed's callback by the shrinker; nothing in the app creates it, so it
 * stays out of the build.
 */
final class ViewCallbackInvokerParts {
    static void invoke(Object target, Object value) {
        TabChoiceBaseFragment fragment = (TabChoiceBaseFragment) target;
        // Only the Ready state hides the block view. Other states leave it as is, and a
        // null view is skipped.
        if (value instanceof ScreenState.Ready) {
            View blockView = fragment.accountBlockView;
            if (blockView != null) {
                // 8 is View.GONE.
                blockView.setVisibility(8);
            }
        }
    }
}
