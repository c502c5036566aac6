/*
 * Zero-argument action with three behaviours chosen by selector. Selector 0 schedules a refresh
 * coroutine in a fragment's lifecycle scope, and selector 1 resolves a chat's date type. Any other
 * value computes the on-screen rectangle of the focused element at or below a focus node.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.chat.ChatDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ChatInvokeAction implements Function0 {
    public final int selector;
    public final Object target;

    public ChatInvokeAction(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        FocusRect focusRect = null;
        Object obj = this.target;
        switch (i) {
            case 0:
                PeopleAroundBaseFragment peopleAroundBaseFragment = (PeopleAroundBaseFragment) obj;
                // lifecycleScope cancels the coroutine when the fragment's lifecycle is destroyed,
                // and the call returns right away without waiting for it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(peopleAroundBaseFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleRefreshCoroutine(peopleAroundBaseFragment, null));
                return Unit.INSTANCE;
            case 1:
                return ChatDetails.resolveDateType((ChatDetails) obj);
            default:
                // The result stays null unless the node is attached and it or a descendant has
                // focus.
                FocusTargetHandle focusTarget = ((FocusedBoundsNode) obj).focusTarget;
                if (focusTarget.getNode().isAttached) {
                    FocusStateInfo focusState = focusTarget.getFocusState();
                    if (focusState.getHasFocus()) {
                        if (focusState.isFocused()) {
                            // When this node itself is focused, its own rectangle is returned,
                            // with null passed as the coordinates.
                            focusRect = ((FocusTargetElement) focusTarget).getFocusRect(null);
                        } else {
                            // When focus is below this node, the owner's active focus target
                            // supplies the rectangle measured against this node's coordinates;
                            // with no active target the result is null.
                            FocusTargetElement activeTarget = NodeUtils.requireOwner(focusTarget).getFocusOwner().getActiveFocusTarget();
                            if (activeTarget != null) {
                                focusRect = activeTarget.getFocusRect(NodeUtils.requireCoordinates(focusTarget));
                            }
                        }
                    }
                }
                return focusRect;
        }
    }
}
