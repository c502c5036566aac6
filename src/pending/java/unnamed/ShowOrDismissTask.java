/*
 * Acts as one task whose action is picked by kind. With 0 it either dismisses a gesture or shows
 * the drag overlay and returns TRUE. Any other kind hides the input scope and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowOrDismissTask implements Function0 {
    public final int kind;
    public final Object target;

    public ShowOrDismissTask(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                DragSession session = (DragSession) target;
                DragState state = session.dragState;
                GestureState gestureState = session.gestureState;

                // Dismissing the gesture state happens only when no drag is in progress.
                if (!state.isDragging()) {
                    GestureState.dismiss(gestureState);
                } else {
                    final Overlay overlay = state.config;
                    // A null overlay is skipped, yet TRUE is still returned.
                    if (overlay != null) {
                        overlay.show();
                    }
                }
                return Boolean.TRUE;
            }
            default: {
                ((InputScope) target).setShowing(false);
                return Unit.INSTANCE;
            }
        }
    }
}
