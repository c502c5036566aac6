/*
 * One-argument callback whose kind, fixed at construction, picks the action. Kind 0 stores the
 * boolean argument under the playground shortcut expanded key in the target's preference store.
 * Any other kind makes the target view model emit the INITIALIZE UI event.
 */
package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingAction implements Function1 {
    /**
     * Any value other than 0 takes the default branch, so target must have the type that branch
     * casts to, or invoke fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchingAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0: {
                PlaygroundHost holder = (PlaygroundHost) t;
                boolean expanded = ((Boolean) arg).booleanValue();
                ((PreferenceStore) holder.preferences.getValue()).putBoolean("is_playground_shortcut_expanded", expanded);
                return Unit.INSTANCE;
            }
            default: {
                VoiceChatViewModel2 vm = (VoiceChatViewModel2) t;
                Disposable disp = (Disposable) arg;
                vm.activityEvents.emit(VoiceChatActivity.UiEvent.INITIALIZE);
                return Unit.INSTANCE;
            }
        }
    }
}
