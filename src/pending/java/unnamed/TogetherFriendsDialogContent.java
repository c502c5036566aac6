/*
 * Composable content that shows an ActionDialog with fixed title and message text, a dismiss
 * action and two composable sections built from the host state and the activity. The dismiss
 * action is a SwitchableMediaContent that is created once and kept in the composer's remembered
 * slot.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.norlanor.presenter.together.friends.TogetherFriendsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TogetherFriendsDialogContent implements Function2 {
    public final TogetherFriendsActivity activity;
    public final HostState hostState;

    public TogetherFriendsDialogContent(HostState hostState, TogetherFriendsActivity activity) {
        this.hostState = hostState;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int defaultValue = ((Integer) obj2).intValue();
        TogetherFriendsActivity activity = this.activity;
        // Content is emitted only when (flags & 3) != 2 or item.o allows it. Otherwise
        // composer.skipToGroupEnd() runs.
        if (composer.shouldExecute((defaultValue & 3) != 2, defaultValue & 1)) {
            // The dialog is laid out with horizontal orientation.
            LayoutOrientation orientation = LayoutOrientation.HORIZONTAL;
            Object block = composer.rememberedValue();
            Object value = Composer.Companion.getEmpty();
            HostState viewModel = this.hostState;
            // A new action is built only when the slot holds the empty marker, so a later change
            // of hostState does not replace the remembered one.
            if (block == value) {
                SwitchableMediaContent switchableMediaContent = new SwitchableMediaContent(viewModel, 1);
                composer.updateRememberedValue(switchableMediaContent);
                block = switchableMediaContent;
            }
            // Each section is wrapped with a fixed key through ComposableLambdaFactory.create on
            // this composer, and the two trailing integers are passed to ActionDialog unchanged.
            ActionDialogKt.ActionDialog("수락 완료!\n지금 대화를 시작해 볼까요?", "수락한 친구는 대화 목록에서 확인할 수 있어요", (Function0) block, ComposableLambdaFactory.create(-1812972309, new DeactivatedUsersSection(viewModel, activity), composer), null, orientation, ComposableLambdaFactory.create(1969476616, new RewardLoadingContent(viewModel, activity), composer), null, composer, 1772982, 144);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
