/*
 * Function0 whose action depends on kind. Kind 0 moves a PagerState2 one page forward, e.g. page 2
 * to 3, and returns Unit. Any other kind asks a PushNotificationPromptView's factory to create
 * output for its configured prompt type and returns that.
 */
package unnamed;

import com.norlanor.components.encourage.push.banner.PushNotificationPromptView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PushPromptTask implements Function0 {
    public final Object target;
    public final int kind;
    public PushPromptTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                PagerState2 pagerState = (PagerState2) target;
                PagerState2.setCurrentPage(pagerState, pagerState.getCurrentPage() + 1);
                return Unit.INSTANCE;
            }
            default: {
                PushNotificationPromptView state = (PushNotificationPromptView) target;
                return state.getFactory().create(state.viewConfig.promptType);
            }
        }
    }
}
