package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResettingAction implements Function0 {
    public final Object target;
    public final int kind;

    public ResettingAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {

        Object result;

        // kind selects both the action and the target's type. A target that does not match its
        // kind fails the cast.
        switch (this.kind) {
            case 0:
            case 1:
                // Kinds 0 (a HostState reset) and 1 (a profile header's button) wait in ResettingActionParts:
                // HostState exists nowhere and ProfileHeader has no profileButton; nothing creates them.
                result = Unit.INSTANCE;
                break;

            // Any kind other than 0 or 1 reports STOP_PROCESS_COMPLETE to the voice chat view
            // model.
            default:
                CallEventListener listener = ((VoiceChatCallHandler) this.target).getViewModelListener();
                CallEvent event = CallEvent.STOP_PROCESS_COMPLETE;
                ((VoiceChatViewModel2) listener).onCallEvent(event);
                result = Unit.INSTANCE;
                break;
        }

        return result;
    }
}
