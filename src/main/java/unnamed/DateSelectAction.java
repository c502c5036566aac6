package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * selector 0 renders the dialog screen, 1 sets the day of a held LocalDate (both in DateSelectActionParts), and
 * any other value handles a voice chat permission result (VoiceChatMetadataObserver's RECORD_AUDIO request).
 */
public final class DateSelectAction implements Function2 {
    public final int selector;
    public final Object target;

    public DateSelectAction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object target = this.target;
        switch (this.selector) {
            // Kinds 0 (a Compose dialog screen) and 1 (a held date), with their constructor, wait in
            // DateSelectActionParts: nothing built creates them.
            default:
                VoiceChatActivity voiceChatActivity = (VoiceChatActivity) target;
                int requestCode = ((Number) obj).intValue();
                PendingActionQueue.ReadOnlyIntMap readOnlyIntMap = (PendingActionQueue.ReadOnlyIntMap) obj2;
                Objects.requireNonNull(readOnlyIntMap);
                // Only code 1001 acts. If all values are zero, matching starts; otherwise the
                // authority dialog shows. A null map throws first.
                if (requestCode == 1001) {
                    if (readOnlyIntMap.allValuesZero()) {
                        voiceChatActivity.getViewModel().handleBackPress(voiceChatActivity.isFastMatching);
                    } else {
                        voiceChatActivity.showStatusDialog(VoiceChatQuitDialog.DialogType.TYPE_AUTHORITY);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
